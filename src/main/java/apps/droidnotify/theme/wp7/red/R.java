package apps.droidnotify.theme.wp7.red;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int body_text_color=0x7f040006;
        public static final int button_text_color=0x7f040007;
        public static final int contact_name_text_color=0x7f040004;
        public static final int contact_number_text_color=0x7f040005;
        public static final int header_info_text_color=0x7f040003;
        public static final int list_selector_text_color=0x7f040008;
        public static final int list_selector_transition_text_color=0x7f040009;
        public static final int notification_count_text_color=0x7f040002;
        public static final int quick_reply_text_color=0x7f04000a;
        public static final int spinner_text_color=0x7f04000b;
        public static final int text_color=0x7f040001;
        public static final int transparent=0x7f040000;
    }
    public static final class drawable {
        public static final int background_panel=0x7f020000;
        public static final int button_disabled=0x7f020001;
        public static final int button_navigate_next_normal=0x7f020002;
        public static final int button_navigate_next_pressed=0x7f020003;
        public static final int button_navigate_prev_normal=0x7f020004;
        public static final int button_navigate_prev_pressed=0x7f020005;
        public static final int button_normal=0x7f020006;
        public static final int button_pressed=0x7f020007;
        public static final int divider=0x7f020008;
        public static final int ic_calendar=0x7f020009;
        public static final int ic_calendar_snooze=0x7f02000a;
        public static final int ic_call=0x7f02000b;
        public static final int ic_conversation=0x7f02000c;
        public static final int ic_delete=0x7f02000d;
        public static final int ic_dismiss=0x7f02000e;
        public static final int ic_envelope=0x7f02000f;
        public static final int ic_launcher_notify_theme=0x7f020010;
        public static final int ic_reply=0x7f020011;
        public static final int ic_reschedule=0x7f020012;
        public static final int ic_send=0x7f020013;
        public static final int ic_send_disabled=0x7f020014;
        public static final int ic_stt=0x7f020015;
        public static final int ic_tts=0x7f020016;
        public static final int ic_view_facebook=0x7f020017;
        public static final int ic_view_twitter=0x7f020018;
        public static final int list_selector_background=0x7f020019;
        public static final int list_selector_background_disabled=0x7f02001a;
        public static final int list_selector_background_focus=0x7f02001b;
        public static final int list_selector_background_longpress=0x7f02001c;
        public static final int list_selector_background_pressed=0x7f02001d;
        public static final int list_selector_background_transition=0x7f02001e;
        public static final int notification_type_calendar=0x7f02001f;
        public static final int notification_type_email=0x7f020020;
        public static final int notification_type_facebook=0x7f020021;
        public static final int notification_type_google_voice=0x7f020022;
        public static final int notification_type_linkedin=0x7f020023;
        public static final int notification_type_missed_call=0x7f020024;
        public static final int notification_type_sms=0x7f020025;
        public static final int notification_type_twitter=0x7f020026;
        public static final int spinner_focused=0x7f020027;
        public static final int spinner_normal=0x7f020028;
        public static final int spinner_pressed=0x7f020029;
        public static final int textfield_activated=0x7f02002a;
        public static final int textfield_focused=0x7f02002b;
        public static final int textfield_normal=0x7f02002c;
        public static final int transparent=0x7f02002d;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_download_message=0x7f050003;
        public static final int app_download_title=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int app_name_desc=0x7f050001;
        public static final int app_not_runnable_message=0x7f050005;
        public static final int app_not_runnable_title=0x7f050004;
        public static final int close=0x7f050007;
        public static final int download_now=0x7f050006;
        public static final int samsung_appstore_launch_error=0x7f050008;
    }
    public static final class style {
        public static final int Theme=0x7f060000;
        public static final int Theme_Dialog=0x7f060001;
    }
}
