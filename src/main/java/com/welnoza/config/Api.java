/*
 * Holds the server address and builds each request target from it as a string constant, so every
 * class reads endpoints from one place. Most endpoints append a route name to domain, which joins
 * domain_name, the fixed segment /ws/, api_version and /api/. A few cart and event routes append
 * to domain_name directly and so sit outside that versioned prefix. Every field is implicitly
 * public static final and is a constant expression, so the compiler copies the value into each
 * class that reads it, and those classes must be recompiled when it changes.
 */
package com.welnoza.config;

public interface Api {


    /**
     * Every field below is built from this base, either directly or through domain, so changing it
     * moves all of them at once.
     */
    String domain_name = "https://academy-portal.example";
    /**
     * Only endpoints built on domain carry this version. The checkout and order-status routes
     * built on domain_name keep the same path when it changes.
     */
    String api_version = "v6";
    /**
     * Ends with a slash, so each route name is appended bare. With api_version "v6", signup ends
     * in /ws/v6/api/signup after domain_name.
     */
    String domain = domain_name + "/ws/" + api_version + "/api/";

    /**
     * Built on domain_name under /cart/, not on the versioned domain prefix.
     */
    String buy_bundle_fawry = " " + domain_name + "/cart/buy_bundle_mobile_favry";


    /**
     * Each constant below joins domain with a route name that must match the server's route text
     * exactly, including its spelling and case.
     */
    String signup = domain + "signup";
    String signin = domain + "signin";
    String verify_otp = domain + "verify_otp";
    String forgot_password = domain + "forgot_password";
    String popularCourses = domain + "popularCourses";
    String allCourseList = domain + "allCourseList";
    String singleCourseById = domain + "singleCourseById";
    String relatedCourses = domain + "relatedCourses";
    String instructorProfile = domain + "instructorProfile";
    String addToLike = domain + "addToLike";
    String addToWishList = domain + "addToWishList";
    String update_profile = domain + "update_profile";
    String logout = domain + "logout";
    String likedCourse = domain + "likedCourse";
    String wishlistedCourse = domain + "wishlistedCourse";
    String change_password = domain + "change_password";
    String bannerList = domain + "bannerList";
    String buy_course = domain + "buy_course";
    String addCourseRating = domain + "addCourseRating";
    String courseReviewList = domain + "courseReviewList";
    String subCategoryList = domain + "subCategoryList";
    String sectionList = domain + "sectionList";
    String contact_us = domain + "contact_us";
    String countriesList = domain + "countriesList";

    String userdetails = domain + "userdetails";
    String verify_email = domain + "verify_email";
    String myCourse = domain + "myCourse";
    String check_social_id = domain + "check_social_id";
    String signin_with_social = domain + "signin_with_social";
    String update_device_token = domain + "update_device_token";
    String update_device_token_new = domain + "update_device_token_new";
    String notification_on_off = domain + "notification_on_off";
    String addQuestionForCourse = domain + "addQuestionForCourse";
    String courseQuestionList = domain + "courseQuestionList";
    String notificationList = domain + "notificationList";
    String notificationRead = domain + "notificationRead";
    String validate_promocode = domain + "validate_promocode";
    String buy_course_club = domain + "buy_course_club";
    String userProfile = domain + "userProfile";
    String sectionListPlain = domain + "sectionListPlain";
    String getBlankCerficate = domain + "getBlankCerficate";
    String updateCertificate = domain + "updateCertificate";
    String getCourseReviewForInsturctor = domain + "getCourseReviewForInsturctor";
    String chapterMarkAsCompleted = domain + "chapterMarkAsCompleted";
    String getQuizByCourse = domain + "getQuizByCourse";
    String courseMarkAsFavourite = domain + "courseMarkAsFavourite";
    String myPayments = domain + "myPayments";
    String saveQuiz = domain + "saveQuiz";
    String getChapterResources = domain + "getChapterResources";
    String registeredDeligate = domain + "registeredDeligate";
    String myCertificates = domain + "myCertificates";
    String buy_course_free = domain + "buy_course_free";
    String appHome = domain + "appHome";
    String faqList = domain + "faqList";
    String addQuestionReplay = domain + "addQuestionReplay";
    String courseReplayList = domain + "courseReplayList";
    String eventList = domain + "eventList";
    String courseMarkAsArchive = domain + "courseMarkAsArchive";
    String my_event_list = domain + "my_event_list";
    String followTutor = domain + "followTutor";
    String instructorList = domain + "instructorList";
    String buy_event_free = domain + "buy_event_free";
    String validate_event_promocode = domain + "validate_event_promocode";
    String generatePaymentKey = domain + "generatePaymentKey";
    /**
     * Only the path text reaches the server. Renaming a field here changes nothing remotely, but
     * editing a string changes which route is called.
     */
    String generatePaymentKeyFavry = domain + "generatePaymentKeyFavry";
    String generatePaymentKeyKashiery = domain + "generatePaymentKeyKashiery";
    /**
     * Uses domain_name instead of domain, so this order-status route has no /ws/ version segment.
     * orderChangeRequestEvent below is the same route under /event/.
     */
    String orderChangeRequest = domain_name + "/cart/dortenoChangeORderStatus";
    String generatePaymentKeyEvent = domain + "generatePaymentKeyEvent";
    /**
     * The field name spells "Fawery" while the path spells "Favry"; callers see the first and the
     * server the second.
     */
    String generatePaymentKeyEventFawery = domain + "generatePaymentKeyEventFavry";
    /**
     * The name says "Kaishery" while the path ends in "Dorteno". Only the string is sent.
     */
    String generatePaymentKeyEventKaishery = domain + "generatePaymentKeyEventDorteno";
    String orderChangeRequestEvent = domain_name + "/event/dortenoChangeORderStatus";
    String generatePaymentKeyClub = domain + "generatePaymentKeyClub";
    /**
     * The path puts Club after Favry, while the field name puts Club first. The Kashiery field
     * below has the same swap.
     */
    String generatePaymentKeyClubFavry = domain + "generatePaymentKeyFavryClub";
    String generatePaymentKeyClubKashiery = domain + "generatePaymentKeyKashieryClub";
    String buy_bundle_dorteno = domain + "buy_bundle_dorteno";
    String ledger_balance = domain + "ledger_balance";
    /**
     * These three checkout routes also skip the versioned prefix: two sit under /cart/ and one
     * under /event/.
     */
    String fawryCheckoutWebView = domain_name + "/cart/checkoutMobile";
    String fawryCheckoutWebViewEvent = domain_name + "/event/checkoutMobile";
    String fawryCheckoutWebViewClub = domain_name + "/cart/checkoutMobileClub";
    String becomeSeller = domain + "becomeSeller";
    String clubCourseList = domain + "clubCourseList";

    String mega_bundle_list = domain + "mega_bundle_list";
    String myBundleCategoryList = domain + "myBundleCategoryList";
    String student_by_course = domain + "student_by_course";
    String price_counter = domain + "price_counter";
    String suggested_course_open_or_read = domain + "suggested_course_open_or_read";
    String suggested_course = domain + "suggested_course";
    String entire_app_bundle_status = domain + "entire_app_bundle_status";
    // CMS pages apis
    String about_us = domain + "/page/about_us";
    String faq = domain + "/page/faq";
    String privacy_policy = domain + "/page/privacy_policy";
    String terms_and_condition = domain + "/page/term_condition";
    /**
     * After the page routes, names are again appended bare to domain.
     */
    String remove_account = domain + "remove_account";
    String resend_verification_mail = domain + "resend_verification_mail";
    String version = domain + "version";


}
