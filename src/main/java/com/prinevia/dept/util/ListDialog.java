package com.prinevia.dept.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表对话框：条目可以是任意类型（显示其文字），与默认文字相同的条目显示为已选中
 */
public final class ListDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements AdapterView.OnItemClickListener {

        private final TextView mTitleView;
        private final ListView mListView;
        private List<?> mList = new ArrayList<>();
        private String mDefaultString;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_view);
            mTitleView = findViewById(R.id.tv_ui_title);
            mListView = findViewById(R.id.list);
            mListView.setOnItemClickListener(this);
        }

        public Builder setTitle(String text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setDefaultString(String text) {
            mDefaultString = text;
            showDefault();
            return this;
        }

        public Builder setList(List<?> list) {
            mList = list;
            mListView.setAdapter(new ArrayAdapter<Object>(getContext(), R.layout.picker_item,
                    R.id.tv_picker_name, new ArrayList<Object>(list)) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    boolean selected = String.valueOf(getItem(position)).equals(mDefaultString);
                    view.setTextColor(ContextCompat.getColor(getContext(),
                            selected ? R.color.common_accent_color : R.color.common_text_color));
                    return view;
                }
            });
            showDefault();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 滚动到默认选中的条目
         */
        private void showDefault() {
            for (int i = 0; i < mList.size(); i++) {
                if (String.valueOf(mList.get(i)).equals(mDefaultString)) {
                    mListView.setSelection(i);
                    return;
                }
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), position, mList.get(position));
            }
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, int position, Object item);
    }
}
