package mx.com.ixlefen.tdu;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 0x7f01001c;
        public static int fade_out = 0x7f01001d;
        public static int left_to_right_in = 0x7f01001f;
        public static int left_to_right_out = 0x7f010020;
        public static int slide_in_left = 0x7f010034;
        public static int slide_in_right = 0x7f010035;
        public static int slide_out_left = 0x7f010036;
        public static int slide_out_right = 0x7f010037;

        private anim() {}
    }

    public static final class array {
        public static int array_howtoget = 0x7f030000;

        private array() {}
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int colorAccent = 0x7f060030;
        public static int colorPrimary = 0x7f060031;
        public static int colorPrimaryDark = 0x7f060032;
        public static int ic_launcher_background = 0x7f06006e;
        public static int lightGray = 0x7f06006f;
        public static int orange = 0x7f0603ab;
        public static int redError = 0x7f0603b4;
        public static int teal = 0x7f0603c1;
        public static int transparent = 0x7f0603c4;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int design_fab_size_normal = 0x7f070076;
        public static int floating_label = 0x7f070097;
        public static int giro_title = 0x7f070098;
        public static int height_card = 0x7f070099;
        public static int height_hotdeal = 0x7f07009a;
        public static int height_redemview = 0x7f07009b;
        public static int padding_10 = 0x7f070406;
        public static int padding_5 = 0x7f070407;
        public static int padding_alert = 0x7f070408;
        public static int padding_benefitcell = 0x7f070409;
        public static int radious_benefitcell = 0x7f07040a;
        public static int radious_sectioncell = 0x7f07040b;

        private dimen() {}
    }

    public static final class drawable {
        public static int ajustes = 0x7f080077;
        public static int benefitcell_background = 0x7f08007a;
        public static int busqueda = 0x7f080083;
        public static int button_background = 0x7f080084;
        public static int code_redem_background = 0x7f080085;
        public static int directorio = 0x7f08009e;
        public static int hotdeals = 0x7f0800a1;
        public static int ic_close_black_24dp = 0x7f0800ab;
        public static int ic_close_white_24dp = 0x7f0800ac;
        public static int ic_dashboard_black_24dp = 0x7f0800ad;
        public static int ic_home_black_24dp = 0x7f0800b0;
        public static int ic_launcher_background = 0x7f0800b2;
        public static int ic_notification_logo = 0x7f0800bb;
        public static int ic_notifications_black_24dp = 0x7f0800bc;
        public static int indicator_coderedem = 0x7f0800be;
        public static int indicator_digitalcard = 0x7f0800bf;
        public static int indicator_hotdeal = 0x7f0800c0;
        public static int logo_tdu = 0x7f0800c1;
        public static int logo_tdu_negro = 0x7f0800c2;
        public static int mitarjeta = 0x7f0800d9;
        public static int searchview_background = 0x7f08010d;
        public static int shadow_card = 0x7f08010e;
        public static int spinner_background = 0x7f08010f;
        public static int spinner_sla = 0x7f080110;
        public static int tdu_bienvenida = 0x7f080111;

        private drawable() {}
    }

    public static final class font {
        public static int courier = 0x7f090000;
        public static int courier_new = 0x7f090001;
        public static int courier_new_bold = 0x7f090002;
        public static int neutra_text = 0x7f090003;
        public static int neutratext_bold = 0x7f090004;
        public static int neutratext_book = 0x7f090005;

        private font() {}
    }

    public static final class id {
        public static int aboutFragment = 0x7f0a000e;
        public static int aboutList = 0x7f0a000f;
        public static int action_detailHotdealFragment_to_detailBranchFragment = 0x7f0a003f;
        public static int action_detailTermsFragment_to_detailBranchFragment = 0x7f0a0040;
        public static int action_directoryListFragment_to_detailHotdealFragment = 0x7f0a0041;
        public static int action_directoryListFragment_to_detailTermsFragment = 0x7f0a0042;
        public static int action_favouritesListFragment_to_detailHotdealFragment = 0x7f0a0044;
        public static int action_favouritesListFragment_to_detailTermsFragment = 0x7f0a0045;
        public static int action_hotdealsListFragment_self = 0x7f0a0046;
        public static int action_hotdealsListFragment_to_detailHotdealFragment = 0x7f0a0047;
        public static int action_myCardFragment_to_detailHotdealFragment = 0x7f0a004e;
        public static int action_myCardFragment_to_detailTermsFragment = 0x7f0a004f;
        public static int action_searchListFragment_to_detailHotdealFragment = 0x7f0a0050;
        public static int action_searchListFragment_to_detailTermsFragment = 0x7f0a0051;
        public static int action_verifyCardFragment_to_registerFragment = 0x7f0a0053;
        public static int addNewCard = 0x7f0a0057;
        public static int appBarLayout = 0x7f0a0065;
        public static int benefitContainer = 0x7f0a0076;
        public static int benefitInclude = 0x7f0a0077;
        public static int benefit_info_container = 0x7f0a0078;
        public static int benefitsList = 0x7f0a0079;
        public static int bottom_nav_view = 0x7f0a007d;
        public static int branchAddress = 0x7f0a0082;
        public static int branchName = 0x7f0a0083;
        public static int branchPhone = 0x7f0a0084;
        public static int branchesList = 0x7f0a0085;
        public static int btnActivate = 0x7f0a0086;
        public static int btnAddNewCard = 0x7f0a0087;
        public static int btnBarcode = 0x7f0a0088;
        public static int btnCallPhone = 0x7f0a0089;
        public static int btnCancel = 0x7f0a008a;
        public static int btnClose = 0x7f0a008b;
        public static int btnCreate = 0x7f0a008c;
        public static int btnHowToGet = 0x7f0a008d;
        public static int btnLogin = 0x7f0a008e;
        public static int btnNext = 0x7f0a008f;
        public static int btnRegister = 0x7f0a0090;
        public static int btnSave = 0x7f0a0091;
        public static int btnSearch = 0x7f0a0092;
        public static int btnSettings = 0x7f0a0093;
        public static int btnShowTerms = 0x7f0a0094;
        public static int cardHolderName = 0x7f0a0099;
        public static int cardInclude = 0x7f0a009a;
        public static int cardLegal = 0x7f0a009b;
        public static int cardNumber = 0x7f0a009c;
        public static int cardPrefix = 0x7f0a009d;
        public static int cardPromotion = 0x7f0a009e;
        public static int cardStoreLogo = 0x7f0a009f;
        public static int cardStoreName = 0x7f0a00a0;
        public static int cardTDULogo = 0x7f0a00a1;
        public static int cardTerms = 0x7f0a00a2;
        public static int cardValidity = 0x7f0a00a3;
        public static int cardsList = 0x7f0a00a4;
        public static int categoryContainer = 0x7f0a00a6;
        public static int categoryInclude = 0x7f0a00a7;
        public static int changeCurrent = 0x7f0a00b0;
        public static int changeNew = 0x7f0a00b1;
        public static int changeNew2 = 0x7f0a00b2;
        public static int changePasswordFragment = 0x7f0a00b3;
        public static int cicleIndicator = 0x7f0a00b7;
        public static int codeText = 0x7f0a00be;
        public static int contactList = 0x7f0a00c3;
        public static int container = 0x7f0a00c4;
        public static int containerSpinner = 0x7f0a00c5;
        public static int currentCard = 0x7f0a00ce;
        public static int custom_toast_container = 0x7f0a00d2;
        public static int detailBranchFragment = 0x7f0a00e2;
        public static int detailBranchMenu = 0x7f0a00e3;
        public static int detailHotdealFragment = 0x7f0a00e4;
        public static int detailStoreInclude = 0x7f0a00e5;
        public static int detailTermsFragment = 0x7f0a00e6;
        public static int directoryListFragment = 0x7f0a00ea;
        public static int expiredMessageLabel = 0x7f0a010b;
        public static int favouritesListFragment = 0x7f0a010d;
        public static int fixedTerms = 0x7f0a0118;
        public static int footerRegistrationLabel = 0x7f0a011b;
        public static int girosSpinner = 0x7f0a0122;
        public static int headerAppBar = 0x7f0a012a;
        public static int hintPasswordLabel = 0x7f0a012f;
        public static int hotdealInclude = 0x7f0a0135;
        public static int hotdealsListFragment = 0x7f0a0136;
        public static int imgBackground = 0x7f0a013f;
        public static int imgCardDetail = 0x7f0a0140;
        public static int imgCardDetailBack = 0x7f0a0141;
        public static int imgCardNumberCode = 0x7f0a0142;
        public static int imgCategory = 0x7f0a0143;
        public static int imgCode = 0x7f0a0144;
        public static int imgDetailHotdeal = 0x7f0a0145;
        public static int imgFav = 0x7f0a0146;
        public static int imgHotdeal = 0x7f0a0147;
        public static int imgHowtoget = 0x7f0a0148;
        public static int imgOnboarding = 0x7f0a0149;
        public static int imgRedem = 0x7f0a014a;
        public static int imgSettings = 0x7f0a014b;
        public static int imgWelcome = 0x7f0a014c;
        public static int includePermission = 0x7f0a014e;
        public static int inpChangeCurrent = 0x7f0a0152;
        public static int inpChangeNew = 0x7f0a0153;
        public static int inpChangeNew2 = 0x7f0a0154;
        public static int layoutBackDetail = 0x7f0a015d;
        public static int layoutBenefits = 0x7f0a015e;
        public static int layoutButtons = 0x7f0a015f;
        public static int layoutCard = 0x7f0a0160;
        public static int layoutDigitalCard = 0x7f0a0161;
        public static int layoutFrontDetail = 0x7f0a0162;
        public static int layoutPermission = 0x7f0a0163;
        public static int layoutPleca = 0x7f0a0164;
        public static int layoutTitle = 0x7f0a0165;
        public static int linear_layout = 0x7f0a016d;
        public static int llayoutBranchAddress = 0x7f0a0170;
        public static int llayoutBranchInfo = 0x7f0a0171;
        public static int llayoutBranchPhone = 0x7f0a0172;
        public static int llayoutDetailInfo = 0x7f0a0173;
        public static int llayoutDirectory = 0x7f0a0174;
        public static int llayoutGirosPager = 0x7f0a0175;
        public static int llayoutHotDeal = 0x7f0a0176;
        public static int llayoutPermission = 0x7f0a0177;
        public static int logInputEmail = 0x7f0a0179;
        public static int logInputPassword = 0x7f0a017a;
        public static int loginEmail = 0x7f0a017b;
        public static int loginForgotPassword = 0x7f0a017c;
        public static int loginFragment = 0x7f0a017d;
        public static int loginPassword = 0x7f0a017e;
        public static int loginTitle = 0x7f0a017f;
        public static int mapFragment = 0x7f0a0182;
        public static int map_wrapper_layout = 0x7f0a0183;
        public static int message = 0x7f0a019d;
        public static int mobile_navigation = 0x7f0a01a0;
        public static int myCardFragment = 0x7f0a01bf;
        public static int myCardTitle = 0x7f0a01c0;
        public static int my_nav_host_fragment = 0x7f0a01c1;
        public static int pagerCard = 0x7f0a01f3;
        public static int pagerCode = 0x7f0a01f4;
        public static int pagerHotdeal = 0x7f0a01f5;
        public static int pagerOnboarding = 0x7f0a01f6;
        public static int parentContainer = 0x7f0a01f9;
        public static int permissionMessage = 0x7f0a0202;
        public static int permissionTitle = 0x7f0a0203;
        public static int permissionView = 0x7f0a0204;
        public static int profileList = 0x7f0a0209;
        public static int progressBar = 0x7f0a020a;
        public static int promotion = 0x7f0a020d;
        public static int redemContainer = 0x7f0a0211;
        public static int redemInclude = 0x7f0a0212;
        public static int redemLabel = 0x7f0a0213;
        public static int regInputBirthday = 0x7f0a0214;
        public static int regInputEmail = 0x7f0a0215;
        public static int regInputEmail2 = 0x7f0a0216;
        public static int regInputGender = 0x7f0a0217;
        public static int regInputLastName = 0x7f0a0218;
        public static int regInputLastName2 = 0x7f0a0219;
        public static int regInputName = 0x7f0a021a;
        public static int regInputPassword = 0x7f0a021b;
        public static int registerBirthday = 0x7f0a021c;
        public static int registerEmail = 0x7f0a021d;
        public static int registerEmail2 = 0x7f0a021e;
        public static int registerFragment = 0x7f0a021f;
        public static int registerGender = 0x7f0a0220;
        public static int registerLastName = 0x7f0a0221;
        public static int registerLastName2 = 0x7f0a0222;
        public static int registerName = 0x7f0a0223;
        public static int registerPassword = 0x7f0a0224;
        public static int renewMessageLabel = 0x7f0a0225;
        public static int searchListFragment = 0x7f0a023b;
        public static int searchView = 0x7f0a023c;
        public static int selectState = 0x7f0a0247;
        public static int settingsContent = 0x7f0a024b;
        public static int settingsFragment = 0x7f0a024c;
        public static int settingsHeader = 0x7f0a024d;
        public static int showFavourites = 0x7f0a0252;
        public static int stateName = 0x7f0a0271;
        public static int statesList = 0x7f0a0272;
        public static int statesListFragment = 0x7f0a0273;
        public static int storeInfo = 0x7f0a0277;
        public static int storeLogo = 0x7f0a0278;
        public static int storeName = 0x7f0a0279;
        public static int terms = 0x7f0a028e;
        public static int termsLabel = 0x7f0a028f;
        public static int timer = 0x7f0a02a3;
        public static int title = 0x7f0a02a4;
        public static int titleContainer = 0x7f0a02a5;
        public static int toolbar = 0x7f0a02a9;
        public static int txtAbout = 0x7f0a02b9;
        public static int txtCardNumber = 0x7f0a02ba;
        public static int txtCardValidity = 0x7f0a02bb;
        public static int txtEnviroment = 0x7f0a02bc;
        public static int txtError = 0x7f0a02bd;
        public static int txtSettings = 0x7f0a02be;
        public static int txtVersion = 0x7f0a02bf;
        public static int verifyCardFragment = 0x7f0a02c5;
        public static int webpage = 0x7f0a02d1;
        public static int welcomeFragment = 0x7f0a02d2;
        public static int welcomeTitle = 0x7f0a02d3;
        public static int welcome_navigation = 0x7f0a02d4;

        private id() {}
    }

    public static final class layout {
        public static int about_cell = 0x7f0d001c;
        public static int activity_digital_card = 0x7f0d001d;
        public static int activity_launcher = 0x7f0d001e;
        public static int activity_main = 0x7f0d001f;
        public static int activity_onboarding = 0x7f0d0020;
        public static int activity_welcome = 0x7f0d0021;
        public static int appbar_main = 0x7f0d0022;
        public static int benefit_infowindow_item = 0x7f0d0023;
        public static int branchcell_item = 0x7f0d0024;
        public static int category_view = 0x7f0d0025;
        public static int categorycell_item = 0x7f0d0026;
        public static int custom_toast = 0x7f0d0028;
        public static int detail_store_view = 0x7f0d0038;
        public static int dialog_code_redem = 0x7f0d0039;
        public static int dialog_code_redem_item = 0x7f0d003a;
        public static int directory_cell_item = 0x7f0d003b;
        public static int directory_view = 0x7f0d003c;
        public static int favourite_cell_item = 0x7f0d003d;
        public static int fragment_about = 0x7f0d003e;
        public static int fragment_add_card = 0x7f0d003f;
        public static int fragment_back_card = 0x7f0d0040;
        public static int fragment_change_password = 0x7f0d0041;
        public static int fragment_detail_branch = 0x7f0d0042;
        public static int fragment_detail_hotdeal = 0x7f0d0043;
        public static int fragment_detail_terms = 0x7f0d0044;
        public static int fragment_directory_list = 0x7f0d0045;
        public static int fragment_favourites_list = 0x7f0d0046;
        public static int fragment_front_card = 0x7f0d0047;
        public static int fragment_hotdeals_list = 0x7f0d0048;
        public static int fragment_login = 0x7f0d0049;
        public static int fragment_map_pin = 0x7f0d004a;
        public static int fragment_my_card = 0x7f0d004b;
        public static int fragment_register = 0x7f0d004c;
        public static int fragment_search_list = 0x7f0d004d;
        public static int fragment_settings = 0x7f0d004e;
        public static int fragment_states_list = 0x7f0d004f;
        public static int fragment_verify_card = 0x7f0d0050;
        public static int fragment_welcome = 0x7f0d0051;
        public static int hotdeal_pager_item = 0x7f0d0052;
        public static int hotdeal_view = 0x7f0d0053;
        public static int hotdeals_cell_item = 0x7f0d0054;
        public static int mycard_cell_item = 0x7f0d008c;
        public static int onboarding_pager_item = 0x7f0d0093;
        public static int permission_view = 0x7f0d0094;
        public static int redem_view = 0x7f0d0095;
        public static int search_cell_item = 0x7f0d0096;
        public static int search_section_cell_item = 0x7f0d0097;
        public static int settings_card_cell = 0x7f0d009b;
        public static int settings_cell = 0x7f0d009c;
        public static int spinner_dropdown_item = 0x7f0d009d;
        public static int spinner_item_selected = 0x7f0d009e;
        public static int statecell_item = 0x7f0d009f;

        private layout() {}
    }

    public static final class menu {
        public static int bottom_navigation = 0x7f0f0000;
        public static int favs_menu = 0x7f0f0001;
        public static int states_menu = 0x7f0f0002;
        public static int terms_menu = 0x7f0f0003;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;

        private mipmap() {}
    }

    public static final class navigation {
        public static int mobile_navigation = 0x7f110000;
        public static int welcome_navigation = 0x7f110001;

        private navigation() {}
    }

    public static final class string {
        public static int TDUBlender_ID_APP = 0x7f140000;
        public static int activate = 0x7f14001c;
        public static int add_new_card_expired_message = 0x7f14001d;
        public static int add_new_card_renew_message = 0x7f14001e;
        public static int add_new_card_title = 0x7f14001f;
        public static int app_name = 0x7f140021;
        public static int cancel = 0x7f14002f;
        public static int changepassword = 0x7f140030;
        public static int close = 0x7f140035;
        public static int code_redem_title = 0x7f140036;
        public static int create_account = 0x7f140049;
        public static int default_web_client_id = 0x7f14004a;
        public static int dialog_redemption_buycard = 0x7f14004c;
        public static int dialog_redemption_login = 0x7f14004d;
        public static int dialog_redemption_message = 0x7f14004e;
        public static int dialog_redemption_title = 0x7f14004f;
        public static int editCardNumber = 0x7f140050;
        public static int editChangeCurrent = 0x7f140051;
        public static int editChangeNew = 0x7f140052;
        public static int editChangeNew2 = 0x7f140053;
        public static int editGender = 0x7f140054;
        public static int editPassword = 0x7f140055;
        public static int editRegisterBirthday = 0x7f140056;
        public static int editRegisterEmail = 0x7f140057;
        public static int editRegisterEmail2 = 0x7f140058;
        public static int editRegisterLastName = 0x7f140059;
        public static int editRegisterLastName2 = 0x7f14005a;
        public static int editRegisterName = 0x7f14005b;
        public static int error_email = 0x7f14005d;
        public static int error_mandatory = 0x7f14005f;
        public static int error_password = 0x7f140060;
        public static int error_same_email = 0x7f140061;
        public static int error_same_password = 0x7f140062;
        public static int firebase_database_url = 0x7f140067;
        public static int forgot_password = 0x7f140068;
        public static int gcm_defaultSenderId = 0x7f140069;
        public static int google_api_key = 0x7f14006a;
        public static int google_app_id = 0x7f14006b;
        public static int google_crash_reporting_api_key = 0x7f14006c;
        public static int google_storage_bucket = 0x7f14006d;
        public static int hintPassword = 0x7f14006f;
        public static int hintPasswordLabel = 0x7f140070;
        public static int menu_directory = 0x7f14009a;
        public static int menu_hotdeals = 0x7f14009b;
        public static int menu_mycard = 0x7f14009c;
        public static int menu_search = 0x7f14009d;
        public static int menu_settings = 0x7f14009e;
        public static int myCard_title = 0x7f1400e1;
        public static int next = 0x7f1400e6;
        public static int permission_message = 0x7f1400ec;
        public static int permission_settings = 0x7f1400ed;
        public static int permission_settings_inadequate = 0x7f1400ee;
        public static int permission_title = 0x7f1400ef;
        public static int project_id = 0x7f1400f0;
        public static int register_title = 0x7f1400f1;
        public static int save = 0x7f1400f2;
        public static int search_map = 0x7f1400f3;
        public static int select_state = 0x7f1400f8;
        public static int settings_mycards = 0x7f1400f9;
        public static int show_favoritos = 0x7f1400fa;
        public static int show_states = 0x7f1400fb;
        public static int show_sucursales = 0x7f1400fc;
        public static int string_vacio = 0x7f140100;
        public static int test_addNewCard = 0x7f140101;
        public static int test_branch_address = 0x7f140102;
        public static int test_branch_name = 0x7f140103;
        public static int test_branch_phone = 0x7f140104;
        public static int test_cardHolderName = 0x7f140105;
        public static int test_cardNumber = 0x7f140106;
        public static int test_fixed_terms = 0x7f140107;
        public static int test_giro_name = 0x7f140108;
        public static int test_prefix = 0x7f140109;
        public static int test_redem_text = 0x7f14010a;
        public static int test_settings = 0x7f14010b;
        public static int test_settings_section = 0x7f14010c;
        public static int test_state_name = 0x7f14010d;
        public static int test_store_name = 0x7f14010e;
        public static int test_store_promotion = 0x7f14010f;
        public static int test_store_webpage = 0x7f140110;
        public static int test_terms_label = 0x7f140111;
        public static int test_validity = 0x7f140112;
        public static int title_choose_phone = 0x7f140113;
        public static int title_how_to_get = 0x7f140114;
        public static int title_stateslist = 0x7f140115;
        public static int welcome_guest = 0x7f140116;
        public static int welcome_login = 0x7f140117;
        public static int welcome_register = 0x7f140118;
        public static int welcome_title = 0x7f140119;

        private string() {}
    }

    public static final class style {
        public static int AlertDialogCustom = 0x7f150002;
        public static int AppTheme = 0x7f15000c;
        public static int AppTheme_AppBarOverlay = 0x7f15000d;
        public static int AppTheme_Button = 0x7f15000e;
        public static int AppTheme_CardButton = 0x7f15000f;
        public static int AppTheme_CharacterCounter = 0x7f150010;
        public static int AppTheme_EditText = 0x7f150011;
        public static int AppTheme_EditTextError = 0x7f150012;
        public static int AppTheme_FloatingLabel = 0x7f150013;
        public static int AppTheme_PopupOverlay = 0x7f150014;
        public static int ButtonDialog = 0x7f15012c;
        public static int CardInfo = 0x7f15012d;
        public static int CustomSearchView = 0x7f150131;
        public static int DatePickerStyle = 0x7f150132;
        public static int OnboardingButton = 0x7f15014e;
        public static int SectionBenefitsInfo = 0x7f15016e;
        public static int SettingsInfo = 0x7f15016f;
        public static int SpinnerDatePickerDialogTheme = 0x7f1501cb;
        public static int StoreInfo = 0x7f1501cc;
        public static int TextAppearance_DialogTitle = 0x7f15020d;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 0x7f170004;

        private xml() {}
    }
}
