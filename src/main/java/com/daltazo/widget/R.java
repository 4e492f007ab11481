package com.daltazo.widget;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int legion_dialog_progress=0x7f05000e;
        public static final int menu_bottom_in=0x7f050011;
        public static final int menu_bottom_out=0x7f050012;
    }
    public static final class attr {
        public static final int prb_clickable=0x7f010073;
        public static final int prb_defaultRating=0x7f010072;
        public static final int prb_symbolicTick=0x7f010074;
        public static final int prb_symbolicTickNormalColor=0x7f010075;
        public static final int prb_symbolicTickSelectedColor=0x7f010076;
        public static final int prb_tickNormalDrawable=0x7f010077;
        public static final int prb_tickSelectedDrawable=0x7f010078;
        public static final int prb_tickSpacing=0x7f010079;
        public static final int prb_totalTicks=0x7f010071;
    }
    public static final class color {
        public static final int black=0x7f0d000a;
        public static final int siderbar_text_color=0x7f0d008f;
        public static final int text_color_black=0x7f0d0096;
        public static final int text_color_white=0x7f0d0098;
        public static final int text_dark_gray=0x7f0d0099;
        public static final int text_light_gray=0x7f0d009a;
        public static final int white=0x7f0d00cd;
    }
    public static final class dimen {
        public static final int lib_font_size_extra_small=0x7f08009a;
        public static final int lib_font_size_middle=0x7f08009b;
        public static final int prb_drawable_tick_default_spacing=0x7f0800b8;
        public static final int prb_symbolic_tick_default_text_size=0x7f0800b9;
    }
    public static final class drawable {
        public static final int icon_clean_text=0x7f020106;
        public static final int iscurrent_user_img=0x7f020123;
        public static final int progress_0=0x7f020141;
        public static final int show_head_toast_bg=0x7f020163;
        public static final int sidebar_background=0x7f020164;
        public static final int xlistview_arrow=0x7f02019f;
    }
    public static final class id {
        public static final int content_layout=0x7f0e0381;
        public static final int dialog=0x7f0e0372;
        public static final int footer_layout=0x7f0e0382;
        public static final int header_layout=0x7f0e0380;
        public static final int iv_chosen_tag=0x7f0e0356;
        public static final int ll_picker_dismiss=0x7f0e0354;
        public static final int lv_picker_item=0x7f0e0353;
        public static final int prb_child_tag_id=0x7f0e0006;
        public static final int tv_item_name=0x7f0e0295;
        public static final int tv_mid_name=0x7f0e0355;
        public static final int tv_picker_cancel=0x7f0e0352;
        public static final int tv_picker_title=0x7f0e0351;
        public static final int xList=0x7f0e0371;
        public static final int xSidebar=0x7f0e0373;
        public static final int xlistview_footer_content=0x7f0e0383;
        public static final int xlistview_footer_hint_textview=0x7f0e0385;
        public static final int xlistview_footer_progressbar=0x7f0e0384;
        public static final int xlistview_header_arrow=0x7f0e038a;
        public static final int xlistview_header_content=0x7f0e0386;
        public static final int xlistview_header_hint_textview=0x7f0e0388;
        public static final int xlistview_header_progressbar=0x7f0e038b;
        public static final int xlistview_header_text=0x7f0e0387;
        public static final int xlistview_header_time=0x7f0e0389;
    }
    public static final class layout {
        public static final int new_picker_one=0x7f0400e9;
        public static final int new_picker_one_item=0x7f0400ea;
        public static final int side_bar_list_view=0x7f0400fe;
        public static final int vw_xscrollview_layout=0x7f04010f;
        public static final int xlistview_footer=0x7f040110;
        public static final int xlistview_header=0x7f040111;
    }
    public static final class string {
        public static final int app_name=0x7f070021;
        public static final int cancel=0x7f070032;
        public static final int loading=0x7f0700d6;
        public static final int prb_default_symbolic_string=0x7f0700de;
        public static final int xlistview_footer_hint_normal=0x7f070123;
        public static final int xlistview_footer_hint_ready=0x7f070124;
        public static final int xlistview_header_hint_loading=0x7f070125;
        public static final int xlistview_header_hint_normal=0x7f070126;
        public static final int xlistview_header_hint_ready=0x7f070127;
        public static final int xlistview_header_last_time=0x7f070128;
    }
    public static final class style {
        public static final int menu_bottom_anim=0x7f09016d;
    }
    public static final class styleable {
        public static final int[] ProperRatingBar=new int[]{
        0x01010095,
        0x01010097,
        0x7f010071,
        0x7f010072,
        0x7f010073,
        0x7f010074,
        0x7f010075,
        0x7f010076,
        0x7f010077,
        0x7f010078,
        0x7f010079
        };
        public static final int ProperRatingBar_android_textSize = 0;
        public static final int ProperRatingBar_android_textStyle = 1;
        public static final int ProperRatingBar_prb_clickable = 4;
        public static final int ProperRatingBar_prb_defaultRating = 3;
        public static final int ProperRatingBar_prb_symbolicTick = 5;
        public static final int ProperRatingBar_prb_symbolicTickNormalColor = 6;
        public static final int ProperRatingBar_prb_symbolicTickSelectedColor = 7;
        public static final int ProperRatingBar_prb_tickNormalDrawable = 8;
        public static final int ProperRatingBar_prb_tickSelectedDrawable = 9;
        public static final int ProperRatingBar_prb_tickSpacing = 10;
        public static final int ProperRatingBar_prb_totalTicks = 2;
    }
}
