package com.ki.kanjijisho;

public final class R {
    public static final class array {
        public static final int sql_starts_with=0x7f0b0000;
        public static final int sql_starts_with_values=0x7f0b0001;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class bool {
        public static final int screen_large=0x7f060000;
    }
    public static final class color {
        public static final int black_overlay=0x7f070009;
        public static final int honeydu=0x7f070005;
        public static final int kanji=0x7f070001;
        public static final int statusbg=0x7f070003;
        public static final int title=0x7f070006;
        public static final int transparent=0x7f070000;

        public static final int transparent_color=0x7f070008;
        public static final int windowbg=0x7f070004;
        public static final int windowlistviewbg=0x7f070007;
        public static final int yomi=0x7f070002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int myFontSize=0x7f080002;
        public static final int BigFont=0x7f080003;
        public static final int ListControlPropertiesActivity=0x7f080004;
        public static final int SmallFont=0x7f080005;
    }
    public static final class drawable {
        public static final int blackrect=0x7f020000;
        public static final int blueshape=0x7f020001;
        public static final int config=0x7f020002;
        public static final int greenbutton=0x7f020003;
        public static final int greenbuttondown=0x7f020004;
        public static final int greyrect=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int jishoicon=0x7f020007;
        public static final int lightergrayrect=0x7f020008;
        public static final int lightgrayrect=0x7f020009;
        public static final int nextbutton=0x7f02000a;
        public static final int nextbuttonup=0x7f02000b;
        public static final int oneshape=0x7f02000c;
        public static final int prevbuttondown=0x7f02000d;
        public static final int rect2700=0x7f02000e;
        public static final int rect2985=0x7f02000f;
        public static final int sakuratitle=0x7f020010;
        public static final int sakuratitle2=0x7f020011;
    }
    public static final class id {
        public static final int LinearLayout102=0x7f0d0019;
        public static final int LinearLayout104=0x7f0d001b;
        public static final int ListView01=0x7f0d0016;
        public static final int OkButton=0x7f0d0021;
        public static final int RelativeLayout01=0x7f0d0022;
        public static final int TextRez=0x7f0d0020;
        public static final int TextView01=0x7f0d001e;
        public static final int TextView02=0x7f0d001d;
        public static final int TextView03=0x7f0d001c;
        public static final int TextView11=0x7f0d001f;
        public static final int action_settings=0x7f0d0039;
        public static final int dictionarylist=0x7f0d0014;
        public static final int displaytype=0x7f0d0038;
        public static final int editText1=0x7f0d0026;
        public static final int fragment_place=0x7f0d0007;
        public static final int help=0x7f0d003b;
        public static final int image=0x7f0d0030;
        public static final int imageView1=0x7f0d0018;
        public static final int imageViewDigits1=0x7f0d002a;
        public static final int inc=0x7f0d0002;
        public static final int inputType=0x7f0d0036;
        public static final int kgicon=0x7f0d001a;
        public static final int meaning=0x7f0d0011;
        public static final int menuitem_about=0x7f0d003a;
        public static final int menuitem_settings=0x7f0d003c;
        public static final int myGrid=0x7f0d0000;
        public static final int nextbutton1=0x7f0d0035;
        public static final int onyomi=0x7f0d0010;
        public static final int pagenumber=0x7f0d0033;
        public static final int prevbutton1=0x7f0d0032;
        public static final int radioGroup=0x7f0d0003;
        public static final int rbEnglish=0x7f0d002c;
        public static final int rbJapanese=0x7f0d002b;
        public static final int rbJisho=0x7f0d0005;
        public static final int rbKanji=0x7f0d0004;
        public static final int refresh=0x7f0d0013;
        public static final int scroll=0x7f0d0008;
        public static final int spinner1=0x7f0d0012;
        public static final int spinner10=0x7f0d0025;
        public static final int spinner2=0x7f0d0037;
        public static final int spinnerTarget=0x7f0d002e;
        public static final int strokes=0x7f0d0034;
        public static final int text=0x7f0d0031;
        public static final int textRowCount=0x7f0d0006;
        public static final int textView1=0x7f0d0029;
        public static final int textme=0x7f0d000b;
        public static final int textview=0x7f0d002d;
        public static final int titleLeft=0x7f0d0023;
        public static final int titleRight=0x7f0d0024;
        public static final int toast_layout_root=0x7f0d002f;
        public static final int unicode=0x7f0d000e;
        public static final int vfconfig=0x7f0d0028;
        public static final int vfsubmit=0x7f0d0027;
        public static final int widget68=0x7f0d000d;
        public static final int widget688=0x7f0d0015;
        public static final int widget70=0x7f0d0001;
        public static final int widget71=0x7f0d0017;
        public static final int widget73=0x7f0d000a;
        public static final int widget78=0x7f0d0009;
        public static final int widget91=0x7f0d000f;
        public static final int widget98=0x7f0d000c;
    }
    public static final class layout {
        public static final int activity_jis=0x7f030000;
        public static final int activity_kanji_list=0x7f030001;
        public static final int activity_kanji_list_history_tab=0x7f030002;
        public static final int activity_kanji_list_history_tab_old=0x7f030003;
        public static final int activity_kanji_list_tab=0x7f030004;
        public static final int activity_kanji_lookup_history=0x7f030005;
        public static final int activity_kanji_properties=0x7f030006;
        public static final int activity_kanji_window=0x7f030007;
        public static final int activity_kanji_window_old=0x7f030008;
        public static final int activity_main=0x7f030009;
        public static final int customdialog=0x7f03000a;
        public static final int customtitlebar=0x7f03000b;
        public static final int dialogfragment=0x7f03000c;
        public static final int fragement_kanji_list=0x7f03000d;
        public static final int fragement_kanji_table=0x7f03000e;
        public static final int fragment_jisho_list=0x7f03000f;
        public static final int fragment_kanji_entry=0x7f030010;
        public static final int fragment_kanji_kana_entry=0x7f030011;
        public static final int fragment_place_holder=0x7f030012;
        public static final int kanaindexenter=0x7f030013;
        public static final int main=0x7f030014;
        public static final int spinner_item=0x7f030015;
        public static final int spinneritemlayout=0x7f030016;
        public static final int spinnerlayout=0x7f030017;
        public static final int toast=0x7f030018;
        public static final int toolbar=0x7f030019;
        public static final int toolbar_input=0x7f03001a;
        public static final int toolbar_spinner=0x7f03001b;
        public static final int toolbarlist=0x7f03001c;
    }
    public static final class menu {
        public static final int ji=0x7f0c0000;
        public static final int kanji_list=0x7f0c0001;
        public static final int kanji_lookup_history=0x7f0c0002;
        public static final int kanji_properties=0x7f0c0003;
        public static final int main=0x7f0c0004;
    }
    public static final class raw {
        public static final int bushu=0x7f050000;
        public static final int kanakanji=0x7f050001;
        public static final int kanjishortdict=0x7f050002;
        public static final int rtktable=0x7f050003;
        public static final int stroke=0x7f050004;
    }
    public static final class string {
        public static final int SecondLevelTitleHistory=0x7f0a000a;
        public static final int SecondLevelTitleRadical=0x7f0a000b;
        public static final int SecondLevelTitleStrokes=0x7f0a000c;
        public static final int action_settings=0x7f0a0001;
        public static final int app_name=0x7f0a0000;
        public static final int bushu=0x7f0a000d;
        public static final int hello_world=0x7f0a0004;
        public static final int kcw=0x7f0a000e;
        public static final int lookup_by_radical=0x7f0a0008;
        public static final int lookup_by_stroke=0x7f0a0009;
        public static final int menuitem_about=0x7f0a0003;
        public static final int set_preferences=0x7f0a0002;
        public static final int title_activity_jis=0x7f0a0005;
        public static final int title_activity_kanji_list=0x7f0a0007;
        public static final int title_activity_kanji_lookup_history=0x7f0a0010;
        public static final int title_activity_kanji_properties=0x7f0a0006;
        public static final int version=0x7f0a000f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090036;
        public static final int AppTheme=0x7f090037;
        public static final int ButtonFlashLandscape=0x7f090028;
        public static final int ButtonFlashLandscapeLarge=0x7f090029;
        public static final int ButtonFlashPortrait=0x7f090026;
        public static final int ButtonFlashPortraitLarge=0x7f090027;
        public static final int ButtonIndex=0x7f090018;
        public static final int ButtonIndexLarge=0x7f090019;
        public static final int ButtonSB=0x7f090024;
        public static final int ButtonSBLarge=0x7f090025;
        public static final int ButtonStyleSB=0x7f09002a;
        public static final int ButtonStyleSBLarge=0x7f09002b;
        public static final int ButtonSubmit=0x7f09001a;
        public static final int CTextMainFiles=0x7f09001b;
        public static final int CTextMainFilesLarge=0x7f09001c;
        public static final int CTextRightMisses=0x7f090020;
        public static final int CTextRightMissesLarge=0x7f090021;
        public static final int CTextSBLastAnswer=0x7f09001d;
        public static final int CTextSentence=0x7f090009;
        public static final int CTextSentenceCenter=0x7f09000b;
        public static final int CTextSentenceLarge=0x7f09000a;
        public static final int CTextToast=0x7f09001e;
        public static final int CTextToastLarge=0x7f09001f;
        public static final int CTextVerbForm=0x7f090010;
        public static final int CTextVerbFormLarge=0x7f090011;
        public static final int CTextVerbFormYomi=0x7f090012;
        public static final int CTextVerbFormYomiLarge=0x7f090013;
        public static final int CTextVerbInstructions=0x7f090014;
        public static final int CTextVerbInstructionsLarge=0x7f090015;
        public static final int CTextVerbMeaning=0x7f09000c;
        public static final int CTextVerbMeaningLarge=0x7f09000d;
        public static final int CTextVerbType=0x7f09000e;
        public static final int CTextVerbTypeLarge=0x7f09000f;
        public static final int CTextWordlist=0x7f090022;
        public static final int CTextWordlistLarge=0x7f090023;
        public static final int CheckBox=0x7f090016;
        public static final int CheckBoxLarge=0x7f090017;
        public static final int CustomTabWidget=0x7f090003;
        public static final int CustomTabWidgetText=0x7f090004;
        public static final int CustomTheme=0x7f090002;
        public static final int GoButtonLargelayout=0x7f090008;
        public static final int GoButtonlayout=0x7f090007;
        public static final int GoButtons=0x7f090005;
        public static final int GoButtonsLarge=0x7f090006;
        public static final int LayoutSBBottom=0x7f090034;
        public static final int LayoutSBBottomLarge=0x7f090035;
        public static final int LayoutSBTop=0x7f090032;
        public static final int LayoutSBTopLarge=0x7f090033;
        public static final int ListFont=0x7f09002e;
        public static final int ListFontLarge=0x7f09002f;
        public static final int ListFontTwo=0x7f090030;
        public static final int ListFontTwoLarge=0x7f090031;
        public static final int RadioButtonMG=0x7f09002c;
        public static final int RadioButtonMGLarge=0x7f09002d;
        public static final int Widget_TabWidget=0x7f090001;
        public static final int tabTheme=0x7f090000;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
    }
    public static final class xml {
        public static final int preferencesnew=0x7f040000;
    }
}
