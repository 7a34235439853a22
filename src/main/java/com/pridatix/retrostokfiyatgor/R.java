package com.pridatix.retrostokfiyatgor;

public final class R
{

    private R()
    {
    }

    public static final class anim
    {
        public static final int slide_bottom = 2130772004;
        public static final int slide_up = 2130772005;

        private anim()
        {
        }
    }

    public static final class color
    {
        public static final int black = 2131034145;
        public static final int darkGray = 2131034158;
        public static final int greenline = 2131034205;
        public static final int highlight = 2131034206;
        public static final int highlight_2 = 2131034207;
        public static final int ic_launcher_background = 2131034210;
        public static final int lightGray = 2131034211;
        public static final int lime = 2131034212;
        public static final int orange = 2131034701;
        public static final int purple_200 = 2131034710;
        public static final int purple_500 = 2131034711;
        public static final int purple_700 = 2131034712;
        public static final int purple_900 = 2131034713;
        public static final int teal_200 = 2131034726;
        public static final int teal_300 = 2131034727;
        public static final int teal_700 = 2131034728;
        public static final int transparent = 2131034731;
        public static final int white = 2131034732;

        private color()
        {
        }
    }

    public static final class drawable
    {
        public static final int barcode_icon = 2131165299;
        public static final int border_circle_highlight = 2131165300;
        public static final int border_rectangle = 2131165301;
        public static final int border_rectangle_rounded = 2131165302;
        public static final int border_rectangle_rounded_lime = 2131165303;
        public static final int close_icon_32 = 2131165312;
        public static final int ic_launcher_foreground = 2131165320;
        public static final int minus_red_icon_24 = 2131165346;
        public static final int no_image_icon = 2131165385;
        public static final int ok_icon_32 = 2131165398;
        public static final int plus_green_icon_32 = 2131165399;
        public static final int retrologo = 2131165400;
        public static final int retrologo_white = 2131165401;
        public static final int send_invoice_icon = 2131165402;
        public static final int stock_icon_32 = 2131165403;
        public static final int underline = 2131165407;

        private drawable()
        {
        }
    }

    public static final class id
    {
        public static final int activity_urun_detay_imgview1 = 2131230790;
        public static final int activity_urun_detay_lnrlyCenter = 2131230791;
        public static final int activity_urun_detay_lnrlyt1 = 2131230792;
        public static final int activity_urun_detay_rltlyTop = 2131230793;
        public static final int activity_urun_detay_rsycUrunBirimList = 2131230794;
        public static final int activity_urun_detay_rsycUrunDetayList = 2131230795;
        public static final int activity_urun_detay_txtBaslik = 2131230796;
        public static final int activity_urun_detay_txtUrunAciklama = 2131230797;
        public static final int activity_urun_detay_txtUrunAdi = 2131230798;
        public static final int activity_urun_detay_txtUrunBarkodu = 2131230799;
        public static final int activity_urun_detay_txtUrunKodu = 2131230800;
        public static final int activity_urun_list_btnScanBarcode = 2131230801;
        public static final int activity_urun_list_imgview1 = 2131230802;
        public static final int activity_urun_list_lnrlyCenter = 2131230803;
        public static final int activity_urun_list_rltlyTop = 2131230804;
        public static final int activity_urun_list_rsycUrunList = 2131230805;
        public static final int activity_urun_list_swipeRefreshLayout = 2131230806;
        public static final int activity_urun_list_txtBaslik = 2131230807;
        public static final int activity_urun_list_txtFind = 2131230808;
        public static final int alert_dialog_ok_cancel_lnrlyt1 = 2131230811;
        public static final int btn_alert_dialog_ok_cancel_btnCancel = 2131230838;
        public static final int btn_alert_dialog_ok_cancel_btnOk = 2131230839;
        public static final int rsyc_birim_list_gorunum_txtBirimAdi = 2131231088;
        public static final int rsyc_kategori_list_gorunum_imgKatResim = 2131231089;
        public static final int rsyc_kategori_list_gorunum_txtKatAdi = 2131231090;
        public static final int rsyc_urun_detay_list_gorunum_txtMevcutStok = 2131231091;
        public static final int rsyc_urun_detay_list_gorunum_txtUrunFiyat = 2131231092;
        public static final int rsyc_urun_detay_list_gorunum_txtUrunSecenek = 2131231093;
        public static final int rsyc_urun_list_gorunum_imgUrunResim = 2131231094;
        public static final int rsyc_urun_list_gorunum_txtAciklama = 2131231095;
        public static final int rsyc_urun_list_gorunum_txtUrunAdi = 2131231096;
        public static final int txt_alert_dialog_ok_cancel_txtTitle = 2131231204;

        private id()
        {
        }
    }

    public static final class layout
    {
        public static final int activity_splash = 2131427356;
        public static final int activity_urun_detay = 2131427357;
        public static final int activity_urun_list = 2131427358;
        public static final int alert_dialog_ok_cancel = 2131427359;
        public static final int rsyc_birim_list_gorunum = 2131427430;
        public static final int rsyc_urun_detay_list_gorunum = 2131427431;
        public static final int rsyc_urun_grup_list_gorunum = 2131427432;
        public static final int rsyc_urun_list_gorunum = 2131427433;

        private layout()
        {
        }
    }

    public static final class mipmap
    {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap()
        {
        }
    }

    public static final class string
    {
        public static final int app_name = 2131755036;
        public static final int dscr_alert_dialog_title = 2131755050;
        public static final int dscr_bos = 2131755051;
        public static final int dscr_pridatix = 2131755052;
        public static final int hint_listede_ara = 2131755059;
        public static final int hint_urun_aciklama = 2131755060;
        public static final int hint_urun_adi = 2131755061;
        public static final int hint_urun_barkodu = 2131755062;
        public static final int hint_urun_birim = 2131755063;
        public static final int hint_urun_birimleri = 2131755064;
        public static final int hint_urun_detay_bilgileri = 2131755065;
        public static final int hint_urun_fiyati = 2131755066;
        public static final int hint_urun_kodu = 2131755067;
        public static final int hint_urun_secenek = 2131755068;
        public static final int hint_urun_secenekleri = 2131755069;
        public static final int hint_urun_stok_mevcudu = 2131755070;
        public static final int hint_zero = 2131755071;
        public static final int msg_barkod_bulunamadi = 2131755114;
        public static final int msg_gonderim_sirasina_eklendi = 2131755115;
        public static final int msg_gonderme_islemi_tamamlandi = 2131755116;
        public static final int msg_izin_gerekli = 2131755117;
        public static final int msg_permission_needed = 2131755118;
        public static final int msg_sayım_sonuclari_gonderilecek = 2131755119;
        public static final int msg_servis_baglanti_yok = 2131755120;
        public static final int title_urun_detayi = 2131755184;
        public static final int title_urun_list = 2131755185;

        private string()
        {
        }
    }

    public static final class style
    {
        public static final int DialogAnimationUpDown = 2131820817;
        public static final int Theme_RetroStokFiyatGor = 2131821129;

        private style()
        {
        }
    }

    public static final class xml
    {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int network_security_config = 2131951618;

        private xml()
        {
        }
    }
}
