package androidx.cardview;

public final class R {

  @SuppressWarnings("unused")
  private R() {}

  public static final class attr {

    public static final int cardBackgroundColor = 2130903230; // 0x7f0300be

    public static final int cardCornerRadius = 2130903231; // 0x7f0300bf

    public static final int cardElevation = 2130903232; // 0x7f0300c0

    public static final int cardMaxElevation = 2130903234; // 0x7f0300c2

    public static final int cardPreventCornerOverlap = 2130903235; // 0x7f0300c3

    public static final int cardUseCompatPadding = 2130903236; // 0x7f0300c4

    public static final int cardViewStyle = 2130903237; // 0x7f0300c5

    public static final int contentPadding = 2130903351; // 0x7f030137

    public static final int contentPaddingBottom = 2130903352; // 0x7f030138

    public static final int contentPaddingLeft = 2130903354; // 0x7f03013a

    public static final int contentPaddingRight = 2130903355; // 0x7f03013b

    public static final int contentPaddingTop = 2130903357; // 0x7f03013d

    @SuppressWarnings("unused")
    private attr() {}
  }

  public static final class color {

    public static final int cardview_dark_background = 2131034185; // 0x7f050049

    public static final int cardview_light_background = 2131034186; // 0x7f05004a

    public static final int cardview_shadow_end_color = 2131034187; // 0x7f05004b

    public static final int cardview_shadow_start_color = 2131034188; // 0x7f05004c

    @SuppressWarnings("unused")
    private color() {}
  }

  public static final class dimen {

    public static final int cardview_compat_inset_shadow = 2131099735; // 0x7f060057

    public static final int cardview_default_elevation = 2131099736; // 0x7f060058

    public static final int cardview_default_radius = 2131099737; // 0x7f060059

    @SuppressWarnings("unused")
    private dimen() {}
  }

  public static final class style {

    public static final int Base_CardView = 2131951632; // 0x7f130010

    public static final int CardView = 2131951852; // 0x7f1300ec

    public static final int CardView_Dark = 2131951853; // 0x7f1300ed

    public static final int CardView_Light = 2131951854; // 0x7f1300ee

    @SuppressWarnings("unused")
    private style() {}
  }

  public static final class styleable {

    public static final int[] CardView = new int[] {
      16843071, 16843072, 2130903230, 2130903231, 2130903232, 2130903234, 2130903235, 2130903236, 2130903351, 2130903352, 2130903354, 2130903355, 2130903357    };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    @SuppressWarnings("unused")
    private styleable() {}
  }
}
