package com.prinevia.dept;

public final class R {
    private R() {
    }

    public static final class attr {

        public static final int clearButtonDrawable=0x7f0300f8;

        public static final int clearButtonMode=0x7f0300f9;

        public static final int useLookPwdDrawable=0x7f0304cc;

        private attr() {
        }
    }

    public static final class color {

        public static final int black=0x7f050026;

        public static final int comm_home_select_color=0x7f05005c;

        public static final int comm_home_unselect_color=0x7f05005d;

        public static final int common_accent_color=0x7f05005e;

        public static final int common_button_disable_color=0x7f05005f;

        public static final int common_button_pressed_color=0x7f050060;

        public static final int common_cancel_text_color=0x7f050061;

        public static final int common_confirm_text_color=0x7f050062;

        public static final int common_icon_color=0x7f050063;

        public static final int common_line_color=0x7f050064;

        public static final int common_primary_color=0x7f050065;

        public static final int common_primary_dark_color=0x7f050066;

        public static final int common_text_color=0x7f050067;

        public static final int common_text_hint_color=0x7f050068;

        public static final int common_window_background_color=0x7f050069;

        public static final int purple_200=0x7f05015b;

        public static final int purple_500=0x7f05015c;

        public static final int purple_700=0x7f05015d;

        public static final int teal_200=0x7f050174;

        public static final int teal_700=0x7f050175;

        public static final int tran=0x7f05017e;

        public static final int tv_code_color_disable=0x7f050180;

        public static final int tv_code_color_enable=0x7f050181;

        public static final int white=0x7f050185;

        private color() {
        }
    }

    public static final class dimen {

        public static final int button_circle_size=0x7f060056;

        public static final int dialog_ui_round_size=0x7f060095;

        public static final int fab_margin=0x7f060219;

        public static final int line_size=0x7f060228;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int address_item_bg=0x7f070056;

        public static final int arrows_left_ic=0x7f070058;

        public static final int background_gradient=0x7f070063;

        public static final int bg_corners=0x7f070067;

        public static final int bg_login_edit=0x7f070068;

        public static final int bg_one_login=0x7f070069;

        public static final int button_circle_selector=0x7f070074;

        public static final int checkbox_selector=0x7f070075;

        public static final int countdown_color_selector=0x7f070076;

        public static final int countdown_selector=0x7f070077;

        public static final int custom_btn_bg=0x7f070078;

        public static final int dept_detail_btn_bg=0x7f070079;

        public static final int dialog_bg=0x7f07007f;

        public static final int example_btn_bg=0x7f070082;

        public static final int home_add_bg=0x7f070083;

        public static final int home_title_bottom_bg=0x7f070084;

        public static final int ic_launcher_background=0x7f070087;

        public static final int ic_launcher_foreground=0x7f070088;

        public static final int ic_one_login_top=0x7f07008d;

        public static final int ic_tx_icon=0x7f07008e;

        public static final int item_tv_bg=0x7f070091;

        public static final int loan_input_bg=0x7f070092;

        public static final int person_btn_bg=0x7f0700c1;

        public static final int person_item_bg=0x7f0700c2;

        public static final int product_item_tv_bg=0x7f0700c3;

        public static final int progress_gradient_bg=0x7f0700c4;

        public static final int shape_t1347e1_solid_6_corners=0x7f070108;

        public static final int shape_t1347e1_stroke_6_corners=0x7f070109;

        public static final int shape_t325bfc_solid_19_corners=0x7f07010a;

        public static final int shape_t325bfc_stroke_19_corners=0x7f07010b;

        public static final int shape_t4e80ff_t264bfc_6_corners=0x7f07010c;

        public static final int shape_t98adff_solid_13_corners=0x7f07010d;

        public static final int shape_tc8c8c8_stroke_12_corners=0x7f07010e;

        public static final int shape_tdedede_stroke_6_corners=0x7f07010f;

        public static final int shape_te1e8ff_tffffff_6_corners=0x7f070110;

        public static final int shape_te1e8ff_tffffff_gradient=0x7f070111;

        public static final int shape_tffffff_solid_24_top_corner=0x7f070112;

        public static final int status_error_ic=0x7f070113;

        public static final int status_network_ic=0x7f070114;

        public static final int toolbar_bg=0x7f070116;

        public static final int transparent_selector=0x7f070119;

        public static final int trapezoid_bg=0x7f07011a;

        private drawable() {
        }
    }

    public static final class id {

        public static final int FirstFragment=0x7f08000d;

        public static final int SecondFragment=0x7f08001a;

        public static final int action_FirstFragment_to_SecondFragment=0x7f080045;

        public static final int action_SecondFragment_to_FirstFragment=0x7f080046;

        public static final int action_settings=0x7f080057;

        public static final int always=0x7f080062;

        public static final int btn=0x7f08008c;

        public static final int btn_add=0x7f08008f;

        public static final int btn_commit=0x7f080092;

        public static final int btn_continue=0x7f080093;

        public static final int btn_detail=0x7f080094;

        public static final int btn_login=0x7f080095;

        public static final int btn_pay=0x7f080096;

        public static final int btn_sign=0x7f080097;

        public static final int cb_wechat=0x7f08009f;

        public static final int cb_zhi=0x7f0800a0;

        public static final int checkbox=0x7f0800a7;

        public static final int circle_button=0x7f0800b0;

        public static final int close=0x7f0800b6;

        public static final int ed_card=0x7f0800ea;

        public static final int ed_name=0x7f0800eb;

        public static final int ed_num=0x7f0800ec;

        public static final int ed_phone=0x7f0800ed;

        public static final int et_address=0x7f0800f6;

        public static final int et_amount=0x7f0800f7;

        public static final int et_card_money=0x7f0800f8;

        public static final int et_card_name=0x7f0800f9;

        public static final int et_contract_money=0x7f0800fa;

        public static final int et_delite_address=0x7f0800fb;

        public static final int et_get_money=0x7f0800fc;

        public static final int et_line_contract_money=0x7f0800fd;

        public static final int et_line_get_money=0x7f0800fe;

        public static final int et_line_loan_term=0x7f0800ff;

        public static final int et_line_name=0x7f080100;

        public static final int et_line_not_yet=0x7f080101;

        public static final int et_line_pay_back=0x7f080102;

        public static final int et_line_repaid=0x7f080103;

        public static final int et_loan_term=0x7f080104;

        public static final int et_money=0x7f080105;

        public static final int et_name=0x7f080106;

        public static final int et_not_yet=0x7f080107;

        public static final int et_othername=0x7f080108;

        public static final int et_pay_back=0x7f080109;

        public static final int et_phone=0x7f08010a;

        public static final int et_repaid=0x7f08010b;

        public static final int et_wename=0x7f08010c;

        public static final int frame_add_image=0x7f08011e;

        public static final int home_dialog=0x7f080130;

        public static final int icon=0x7f080134;

        public static final int image=0x7f08013b;

        public static final int img_down=0x7f08013c;

        public static final int img_type=0x7f08013d;

        public static final int item_bg=0x7f080147;

        public static final int item_btn=0x7f080148;

        public static final int item_content=0x7f080149;

        public static final int item_img_one=0x7f08014a;

        public static final int item_img_two=0x7f08014b;

        public static final int item_name=0x7f08014c;

        public static final int item_one=0x7f08014d;

        public static final int item_two=0x7f08014f;

        public static final int iv_address_closer=0x7f080154;

        public static final int iv_close=0x7f080155;

        public static final int iv_icon=0x7f080156;

        public static final int iv_image=0x7f080157;

        public static final int iv_right=0x7f08015b;

        public static final int iv_status_icon=0x7f08015c;

        public static final int iv_status_retry=0x7f08015d;

        public static final int iv_status_text=0x7f08015e;

        public static final int iv_tips_icon=0x7f08015f;

        public static final int iv_unit=0x7f080161;

        public static final int list=0x7f08016f;

        public static final int ll_about_us=0x7f080172;

        public static final int ll_add_image=0x7f080173;

        public static final int ll_add_top=0x7f080174;

        public static final int ll_address=0x7f080175;

        public static final int ll_adviser=0x7f080176;

        public static final int ll_alipay=0x7f080177;

        public static final int ll_back_data=0x7f080178;

        public static final int ll_bank=0x7f080179;

        public static final int ll_bottom=0x7f08017a;

        public static final int ll_business=0x7f08017b;

        public static final int ll_call_us=0x7f08017c;

        public static final int ll_card=0x7f08017d;

        public static final int ll_card_bank=0x7f08017e;

        public static final int ll_card_bottom=0x7f08017f;

        public static final int ll_card_cs=0x7f080180;

        public static final int ll_card_lawyer=0x7f080181;

        public static final int ll_card_sue=0x7f080182;

        public static final int ll_card_time=0x7f080183;

        public static final int ll_complain=0x7f080185;

        public static final int ll_consu=0x7f080186;

        public static final int ll_content=0x7f080187;

        public static final int ll_cs=0x7f080188;

        public static final int ll_data=0x7f080189;

        public static final int ll_default=0x7f08018a;

        public static final int ll_dept=0x7f08018b;

        public static final int ll_details=0x7f08018c;

        public static final int ll_empty=0x7f08018d;

        public static final int ll_example=0x7f08018e;

        public static final int ll_expand=0x7f08018f;

        public static final int ll_folk_debt=0x7f080190;

        public static final int ll_four=0x7f080191;

        public static final int ll_info=0x7f080192;

        public static final int ll_lawyer=0x7f080193;

        public static final int ll_line_back_data=0x7f080194;

        public static final int ll_line_data=0x7f080195;

        public static final int ll_line_month_pay=0x7f080196;

        public static final int ll_line_overdue=0x7f080197;

        public static final int ll_line_plat_name=0x7f080198;

        public static final int ll_meet_money=0x7f080199;

        public static final int ll_month_pay=0x7f08019a;

        public static final int ll_name=0x7f08019b;

        public static final int ll_number=0x7f08019c;

        public static final int ll_one=0x7f08019d;

        public static final int ll_online=0x7f08019e;

        public static final int ll_online_payment=0x7f08019f;

        public static final int ll_order_name=0x7f0801a0;

        public static final int ll_order_no=0x7f0801a1;

        public static final int ll_order_time=0x7f0801a2;

        public static final int ll_otherbelongtype=0x7f0801a3;

        public static final int ll_othertype=0x7f0801a4;

        public static final int ll_overdue=0x7f0801a5;

        public static final int ll_partner=0x7f0801a6;

        public static final int ll_pay=0x7f0801a7;

        public static final int ll_pay_type=0x7f0801a8;

        public static final int ll_photo=0x7f0801a9;

        public static final int ll_plat_name=0x7f0801aa;

        public static final int ll_platform=0x7f0801ab;

        public static final int ll_product=0x7f0801ad;

        public static final int ll_program=0x7f0801ae;

        public static final int ll_program_name=0x7f0801af;

        public static final int ll_record=0x7f0801b0;

        public static final int ll_sue=0x7f0801b1;

        public static final int ll_tap=0x7f0801b3;

        public static final int ll_time=0x7f0801b4;

        public static final int ll_top=0x7f0801b5;

        public static final int ll_total_debt=0x7f0801b6;

        public static final int ll_two=0x7f0801b7;

        public static final int ll_ui_container=0x7f0801b8;

        public static final int ll_user=0x7f0801b9;

        public static final int ll_webelongtype=0x7f0801ba;

        public static final int ll_wechat=0x7f0801bb;

        public static final int ll_wetype=0x7f0801bc;

        public static final int ll_wx=0x7f0801bd;

        public static final int ll_zhi=0x7f0801be;

        public static final int login_out=0x7f0801c0;

        public static final int main_pager=0x7f0801c3;

        public static final int messages=0x7f0801db;

        public static final int nav_graph=0x7f080203;

        public static final int nav_host_fragment_content_main=0x7f080205;

        public static final int navigationBar=0x7f080206;

        public static final int never=0x7f08020d;

        public static final int pb_browser_progress=0x7f08022d;

        public static final int pb_update_progress=0x7f08022e;

        public static final int recycle=0x7f080252;

        public static final int recycle_address=0x7f080253;

        public static final int recycle_example=0x7f080254;

        public static final int recycle_one=0x7f080255;

        public static final int recycle_partner=0x7f080256;

        public static final int recycle_product=0x7f080257;

        public static final int recycle_three=0x7f080258;

        public static final int recycle_two=0x7f080259;

        public static final int rl_one=0x7f080266;

        public static final int rl_three=0x7f080267;

        public static final int rl_two=0x7f080269;

        public static final int rv_address_tab=0x7f08026f;

        public static final int rv_date_day=0x7f080270;

        public static final int rv_date_month=0x7f080271;

        public static final int rv_date_year=0x7f080272;

        public static final int rv_menu_list=0x7f080273;

        public static final int rv_tab=0x7f080274;

        public static final int sb_amount=0x7f080278;

        public static final int sb_other_name=0x7f080279;

        public static final int sb_other_type=0x7f08027a;

        public static final int sb_otherbelongtype=0x7f08027b;

        public static final int sb_overdue=0x7f08027c;

        public static final int sb_we_name=0x7f08027d;

        public static final int sb_webelongtype=0x7f08027e;

        public static final int sb_wetype=0x7f08027f;

        public static final int title=0x7f0802e4;

        public static final int title_bar=0x7f0802e6;

        public static final int toolbar=0x7f0802ea;

        public static final int tv_address=0x7f0802fc;

        public static final int tv_address_title=0x7f0802fd;

        public static final int tv_alpay=0x7f0802fe;

        public static final int tv_amount=0x7f0802ff;

        public static final int tv_back_data=0x7f080301;

        public static final int tv_bank=0x7f080302;

        public static final int tv_bank_name=0x7f080303;

        public static final int tv_card_bank=0x7f080304;

        public static final int tv_card_time=0x7f080305;

        public static final int tv_case_more=0x7f080306;

        public static final int tv_confirm=0x7f080307;

        public static final int tv_consult=0x7f080308;

        public static final int tv_consultant=0x7f080309;

        public static final int tv_content=0x7f08030a;

        public static final int tv_contract_amount=0x7f08030b;

        public static final int tv_cuishou=0x7f08030c;

        public static final int tv_customer_name=0x7f08030f;

        public static final int tv_delete=0x7f080311;

        public static final int tv_delete_new=0x7f080312;

        public static final int tv_deposit_amount=0x7f080313;

        public static final int tv_details=0x7f080314;

        public static final int tv_edit=0x7f080316;

        public static final int tv_error=0x7f080317;

        public static final int tv_image=0x7f08031a;

        public static final int tv_lawyer=0x7f08031b;

        public static final int tv_left=0x7f08031c;

        public static final int tv_line_back_data=0x7f08031d;

        public static final int tv_line_month_pay=0x7f08031e;

        public static final int tv_line_overdue=0x7f08031f;

        public static final int tv_line_plat_name=0x7f080320;

        public static final int tv_line_time=0x7f080321;

        public static final int tv_menu_cancel=0x7f080323;

        public static final int tv_menu_confirm=0x7f080324;

        public static final int tv_menu_login_out=0x7f080325;

        public static final int tv_menu_text=0x7f080326;

        public static final int tv_message=0x7f080327;

        public static final int tv_message_content=0x7f080328;

        public static final int tv_message_link=0x7f080329;

        public static final int tv_message_message=0x7f08032a;

        public static final int tv_money=0x7f08032b;

        public static final int tv_month_pay=0x7f08032c;

        public static final int tv_name=0x7f08032d;

        public static final int tv_one=0x7f08032e;

        public static final int tv_one_login=0x7f08032f;

        public static final int tv_otherbelongtype=0x7f080330;

        public static final int tv_othertype=0x7f080331;

        public static final int tv_overdue=0x7f080332;

        public static final int tv_pay=0x7f080333;

        public static final int tv_phone=0x7f080334;

        public static final int tv_picker_name=0x7f080335;

        public static final int tv_plan_name=0x7f080336;

        public static final int tv_plat_name=0x7f080337;

        public static final int tv_platform_name=0x7f080338;

        public static final int tv_platform_number=0x7f080339;

        public static final int tv_right=0x7f08033a;

        public static final int tv_send_code=0x7f08033c;

        public static final int tv_service_amount=0x7f08033d;

        public static final int tv_sue=0x7f08033e;

        public static final int tv_tab_design_title=0x7f08033f;

        public static final int tv_tab_sliding_title=0x7f080340;

        public static final int tv_three=0x7f080341;

        public static final int tv_time=0x7f080342;

        public static final int tv_tips_message=0x7f080343;

        public static final int tv_title=0x7f080344;

        public static final int tv_total_debt=0x7f080345;

        public static final int tv_two=0x7f080347;

        public static final int tv_type=0x7f080348;

        public static final int tv_ui_cancel=0x7f080349;

        public static final int tv_ui_confirm=0x7f08034a;

        public static final int tv_ui_title=0x7f08034b;

        public static final int tv_unit_more=0x7f08034c;

        public static final int tv_update_close=0x7f08034d;

        public static final int tv_update_content=0x7f08034e;

        public static final int tv_update_name=0x7f080350;

        public static final int tv_update_update=0x7f080351;

        public static final int tv_wait_message=0x7f080352;

        public static final int tv_webelongtype=0x7f080353;

        public static final int tv_wetype=0x7f080354;

        public static final int tv_wx=0x7f080355;

        public static final int unlessEditing=0x7f080359;

        public static final int v_menu_line=0x7f080360;

        public static final int v_tab_design_line=0x7f080361;

        public static final int v_tab_sliding_line=0x7f080362;

        public static final int v_ui_line=0x7f080363;

        public static final int view_one=0x7f080369;

        public static final int view_two=0x7f08036e;

        public static final int vp_address_pager=0x7f080371;

        public static final int vp_pager=0x7f080373;

        public static final int webView=0x7f080374;

        public static final int whileEditing=0x7f080376;

        public static final int xbanner=0x7f08037e;

        private id() {
        }
    }

    public static final class layout {

        public static final int acrivity_dept_detail=0x7f0c001c;

        public static final int act_bulk_add=0x7f0c001d;

        public static final int act_business_debt_add=0x7f0c001e;

        public static final int act_business_detail=0x7f0c001f;

        public static final int act_case_show=0x7f0c0020;

        public static final int act_cooperation_unit=0x7f0c0021;

        public static final int act_debt_details=0x7f0c0022;

        public static final int act_folk_debt_add=0x7f0c0023;

        public static final int act_folk_debt_detail=0x7f0c0024;

        public static final int act_online_payment=0x7f0c0025;

        public static final int act_pay_result=0x7f0c0026;

        public static final int act_plan_group_detail=0x7f0c0027;

        public static final int activity_about_me=0x7f0c0028;

        public static final int activity_add_address=0x7f0c0029;

        public static final int activity_address=0x7f0c002a;

        public static final int activity_card_detail=0x7f0c002b;

        public static final int activity_content_detail=0x7f0c002c;

        public static final int activity_dept_record=0x7f0c002d;

        public static final int activity_login=0x7f0c002e;

        public static final int activity_main=0x7f0c002f;

        public static final int activity_new_card=0x7f0c0030;

        public static final int activity_new_dept=0x7f0c0031;

        public static final int activity_pay_success=0x7f0c0032;

        public static final int activity_plan=0x7f0c0033;

        public static final int activity_plan_detail=0x7f0c0034;

        public static final int activity_test=0x7f0c0035;

        public static final int activity_webview=0x7f0c0036;

        public static final int address_dialog=0x7f0c0037;

        public static final int address_dialog_item=0x7f0c0038;

        public static final int base_toolbar=0x7f0c003b;

        public static final int card_dept_list_item=0x7f0c003c;

        public static final int child_list_item=0x7f0c003d;

        public static final int content_main=0x7f0c003f;

        public static final int date_dialog=0x7f0c0041;

        public static final int dept_record_item=0x7f0c0042;

        public static final int dialog_customer=0x7f0c0052;

        public static final int dialog_home=0x7f0c0053;

        public static final int dialog_legal_manager=0x7f0c0054;

        public static final int dialog_not_completed=0x7f0c0055;

        public static final int dialog_view=0x7f0c0056;

        public static final int example_view_item=0x7f0c0057;

        public static final int fra_card_and_dept_record_list=0x7f0c0058;

        public static final int fra_folk_dept_record_list=0x7f0c0059;

        public static final int fragment_card_list=0x7f0c005a;

        public static final int fragment_dept_list=0x7f0c005b;

        public static final int fragment_home=0x7f0c005c;

        public static final int fragment_person=0x7f0c005d;

        public static final int groud_list_item=0x7f0c005e;

        public static final int image_list_item=0x7f0c0060;

        public static final int input_dialog=0x7f0c0061;

        public static final int item_add_debt=0x7f0c0062;

        public static final int item_address_view=0x7f0c0063;

        public static final int item_case_show=0x7f0c0064;

        public static final int item_cooperation_unit=0x7f0c0065;

        public static final int item_plan_group_detail=0x7f0c0069;

        public static final int layout_plan_view=0x7f0c006a;

        public static final int login_out_dialog_view=0x7f0c006b;

        public static final int menu_dialog=0x7f0c007a;

        public static final int menu_item=0x7f0c007b;

        public static final int message_dialog=0x7f0c007c;

        public static final int partner_item_view=0x7f0c00a1;

        public static final int pay_dialog_view=0x7f0c00a2;

        public static final int picker_item=0x7f0c00a3;

        public static final int product_view_item=0x7f0c00a4;

        public static final int special_tab=0x7f0c00bf;

        public static final int special_tab_round=0x7f0c00c0;

        public static final int splash_activity=0x7f0c00c1;

        public static final int tab_item_design=0x7f0c00c3;

        public static final int tab_item_sliding=0x7f0c00c4;

        public static final int tips_dialog=0x7f0c00d4;

        public static final int ui_dialog=0x7f0c00d5;

        public static final int update_dialog=0x7f0c00d6;

        public static final int wait_dialog=0x7f0c00d9;

        public static final int widget_status_layout=0x7f0c00dd;

        private layout() {
        }
    }

    public static final class menu {

        public static final int menu_main=0x7f0d0000;

        private menu() {
        }
    }

    public static final class mipmap {

        public static final int add_image=0x7f0e0000;

        public static final int address_delete_icon=0x7f0e0001;

        public static final int address_edit_icon=0x7f0e0002;

        public static final int alpay_icon=0x7f0e0003;

        public static final int app_logo=0x7f0e0004;

        public static final int back=0x7f0e0005;

        public static final int bg_home_dialog=0x7f0e0006;

        public static final int bg_home_dialog_bottom=0x7f0e0007;

        public static final int bg_item_unit=0x7f0e0008;

        public static final int bg_online_pament_top=0x7f0e0009;

        public static final int bg_update_top=0x7f0e000a;

        public static final int business_bg=0x7f0e000b;

        public static final int card_bg=0x7f0e000c;

        public static final int card_icon=0x7f0e000d;

        public static final int checkbox_checked_ic=0x7f0e000e;

        public static final int compound_normal_ic=0x7f0e000f;

        public static final int custom_made_icon=0x7f0e0010;

        public static final int dept_bg=0x7f0e0011;

        public static final int dept_icon=0x7f0e0012;

        public static final int dept_item_money_icon=0x7f0e0013;

        public static final int dept_list_icon_bg=0x7f0e0014;

        public static final int empty_icon=0x7f0e0015;

        public static final int folk_bg=0x7f0e0016;

        public static final int has_been_sign=0x7f0e0017;

        public static final int home=0x7f0e0018;

        public static final int home_add=0x7f0e0019;

        public static final int home_bg=0x7f0e001a;

        public static final int home_bottom_bg=0x7f0e001b;

        public static final int home_complain_icon=0x7f0e001c;

        public static final int home_consu_icon=0x7f0e001d;

        public static final int home_dialog_close=0x7f0e001e;

        public static final int home_example=0x7f0e001f;

        public static final int home_example_one=0x7f0e0020;

        public static final int home_example_small_one=0x7f0e0021;

        public static final int home_example_small_two=0x7f0e0022;

        public static final int home_example_two=0x7f0e0023;

        public static final int home_item_four=0x7f0e0024;

        public static final int home_item_one=0x7f0e0025;

        public static final int home_item_three=0x7f0e0026;

        public static final int home_item_two=0x7f0e0027;

        public static final int home_produce_bg=0x7f0e0028;

        public static final int home_select=0x7f0e0029;

        public static final int home_title_bg=0x7f0e002a;

        public static final int ic_addlist_delete=0x7f0e002b;

        public static final int ic_blue_right=0x7f0e002c;

        public static final int ic_close=0x7f0e002d;

        public static final int ic_customer=0x7f0e002e;

        public static final int ic_detail_left=0x7f0e002f;

        public static final int ic_dialog_success=0x7f0e0030;

        public static final int ic_home_consult=0x7f0e0031;

        public static final int ic_home_dialog_one=0x7f0e0032;

        public static final int ic_home_dialog_three=0x7f0e0033;

        public static final int ic_home_dialog_two=0x7f0e0034;

        public static final int ic_launcher=0x7f0e0035;

        public static final int ic_launcher_round=0x7f0e0036;

        public static final int ic_legal_manager=0x7f0e0037;

        public static final int ic_not_completed=0x7f0e0038;

        public static final int ic_online_money=0x7f0e0039;

        public static final int ic_online_payment=0x7f0e003a;

        public static final int ic_online_wechat=0x7f0e003b;

        public static final int ic_online_zhi=0x7f0e003c;

        public static final int ic_payment_success=0x7f0e003d;

        public static final int img=0x7f0e003e;

        public static final int img_1=0x7f0e003f;

        public static final int img_2=0x7f0e0040;

        public static final int list_back=0x7f0e0041;

        public static final int list_back_one=0x7f0e0042;

        public static final int login_bg=0x7f0e0043;

        public static final int logo=0x7f0e0044;

        public static final int main_example=0x7f0e0045;

        public static final int main_four=0x7f0e0046;

        public static final int main_product=0x7f0e0047;

        public static final int not_custom_icon=0x7f0e0048;

        public static final int not_custom_made=0x7f0e0049;

        public static final int partner_icon=0x7f0e004a;

        public static final int pay_success_icon=0x7f0e004b;

        public static final int persion_bottom_icon=0x7f0e004c;

        public static final int person=0x7f0e004d;

        public static final int person_about_us=0x7f0e004e;

        public static final int person_address=0x7f0e004f;

        public static final int person_bg=0x7f0e0050;

        public static final int person_call_us=0x7f0e0051;

        public static final int person_logo_out=0x7f0e0052;

        public static final int person_mark=0x7f0e0053;

        public static final int person_next=0x7f0e0054;

        public static final int person_next_one=0x7f0e0055;

        public static final int person_phone=0x7f0e0056;

        public static final int person_program=0x7f0e0057;

        public static final int person_record=0x7f0e0058;

        public static final int person_select=0x7f0e0059;

        public static final int person_title_bg=0x7f0e005a;

        public static final int splash_bg=0x7f0e005b;

        public static final int splash_logo=0x7f0e005c;

        public static final int test_1=0x7f0e005d;

        public static final int tips_complete_ic=0x7f0e005e;

        public static final int to_be_custom_icon=0x7f0e005f;

        public static final int to_be_sign_icon=0x7f0e0060;

        public static final int triangle=0x7f0e0061;

        public static final int update_app_top_bg=0x7f0e0062;

        public static final int wx_icon=0x7f0e0063;

        private mipmap() {
        }
    }

    public static final class navigation {

        public static final int nav_graph=0x7f0f0000;

        private navigation() {
        }
    }

    public static final class raw {

        public static final int loading=0x7f110000;

        public static final int progress=0x7f110001;

        public static final int province=0x7f110002;

        public static final int welcome=0x7f110004;

        private raw() {
        }
    }

    public static final class string {

        public static final int about_me_content=0x7f12001c;

        public static final int action_settings=0x7f12001d;

        public static final int address_hint=0x7f12001e;

        public static final int app_name=0x7f12001f;

        public static final int common_cancel=0x7f120035;

        public static final int common_confirm=0x7f120036;

        public static final int common_day=0x7f120037;

        public static final int common_month=0x7f120038;

        public static final int common_no=0x7f120039;

        public static final int common_web_call_phone_allow=0x7f12003a;

        public static final int common_web_call_phone_reject=0x7f12003b;

        public static final int common_web_call_phone_title=0x7f12003c;

        public static final int common_web_location_permission_allow=0x7f12003d;

        public static final int common_web_location_permission_reject=0x7f12003e;

        public static final int common_web_location_permission_title=0x7f12003f;

        public static final int common_year=0x7f120040;

        public static final int common_yes=0x7f120041;

        public static final int first_fragment_label=0x7f12006c;

        public static final int hello_first_fragment=0x7f120075;

        public static final int http_data_explain_error=0x7f12007a;

        public static final int http_network_error=0x7f12007b;

        public static final int http_request_cancel=0x7f12007c;

        public static final int http_response_error=0x7f12007d;

        public static final int http_server_error=0x7f12007e;

        public static final int http_server_out_time=0x7f12007f;

        public static final int http_token_error=0x7f120080;

        public static final int http_unknown_error=0x7f120081;

        public static final int just_used=0x7f120088;

        public static final int next=0x7f1200dc;

        public static final int previous=0x7f1201e5;

        public static final int second_fragment_label=0x7f120240;

        public static final int status_layout_error_network=0x7f12024f;

        public static final int status_layout_error_request=0x7f120250;

        public static final int status_layout_retry=0x7f120251;

        public static final int update_content=0x7f120277;

        public static final int update_no=0x7f120278;

        public static final int update_no_update=0x7f120279;

        public static final int update_notification_channel_id=0x7f12027a;

        public static final int update_notification_channel_name=0x7f12027b;

        public static final int update_permission_hint=0x7f12027c;

        public static final int update_status_failed=0x7f12027d;

        public static final int update_status_running=0x7f12027e;

        public static final int update_status_start=0x7f12027f;

        public static final int update_status_successful=0x7f120280;

        public static final int update_title=0x7f120281;

        public static final int update_yes=0x7f120282;

        private string() {
        }
    }

    public static final class style {

        public static final int AppTheme=0x7f13000a;

        public static final int ButtonStyle=0x7f1300ea;

        public static final int CardTextStyle=0x7f1300eb;

        public static final int EditTextAddressStyle=0x7f1300f0;

        public static final int EditTextStyle=0x7f1300f1;

        public static final int InputEditTextStyle=0x7f1300f5;

        public static final int NewCardTextStyle=0x7f130104;

        public static final int NewInputEditTextStyle=0x7f130105;

        public static final int Theme_ZhaiWu=0x7f1301fb;

        public static final int Theme_ZhaiWu_AppBarOverlay=0x7f1301fc;

        public static final int Theme_ZhaiWu_PopupOverlay=0x7f1301fd;

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] CustomEditText={0x7f0300f8, 0x7f0300f9, 0x7f0304cc};

        public static final int CustomEditText_clearButtonDrawable=0;

        public static final int CustomEditText_clearButtonMode=1;

        public static final int CustomEditText_useLookPwdDrawable=2;

        private styleable() {
        }
    }

    public static final class xml {

        public static final int backup_rules=0x7f150001;

        public static final int data_extraction_rules=0x7f150002;

        public static final int file_paths=0x7f150003;

        public static final int network_security_config=0x7f150004;

        private xml() {
        }
    }
}
