/*
 * Collects named string constants so that classes writing and reading the same text share one
 * definition. Matching is by exact, case-sensitive text, so the string value, not the field name,
 * is what both sides must agree on. Most values repeat their field name in upper case. Lower-case
 * or mixed-case groups hold fixed values such as file types, grid layout types and validity
 * states. Several fields look alike but hold different strings, so they cannot stand in for each
 * other.
 */
package com.welnoza.config;

public interface IntentString {

    String APPLICATION = "APPLICATION";


    String LOGIN = "login";
    String SIGN_UP = "sign_up";
    /**
     * File type values are capitalised words. An equality test is case-sensitive, so "video" would
     * not match FILE_TYPE_VIDEO.
     */
    String FILE_TYPE_VIDEO = "Video";
    String FILE_TYPE_PDF = "Pdf";
    String FILE_TYPE_AUDIO = "Audio";
    String TYPE_OF_NOTIFICATION = "TYPE_OF_NOTIFICATION";
    String COURSE_CHAPTER_ID = "COURSE_CHAPTER_ID";
    String PREFILE_NAME = ".new01";
    String SETTING = "setting";
    /**
     * COURCE_ID and COURSE_ID hold different strings, so data stored under one is not found under
     * the other.
     */
    String COURCE_ID = "COURCE_ID";
    String COURSE_ID = "COURSE_ID";
    String CATEGORY_ID = "CATEGORY_ID";
    String TITLE = "TITLE";
    String PAYMENT_KEY = "payment_key";
    String COURCE_NAME = "COURCE_NAME";
    String IS_FREE_COURSE = "IS_FREE_COURSE";
    String SUB_CATEGORY_ID = "SUB_CATEGORY_ID";
    String TERMS_AND_CONDITIONS = "TERMS_AND_CONDITIONS";
    String INFOMATION_TEXT = "INFOMATION_TEXT";
    String PRIVACY_POLICY = "PRIVACY_POLICY";
    String MY_ADDED_COURSE = "MY_ADDED_COURSE";
    String TOKEN = "TOKEN";
    String EMAIL = "EMAIL";
    String CATEGORY = "CATEGORY";
    String COUNTRY = "COUNTRY";
    String OTP = "OTP";
    String COURCE_CREATOR = "COURCE_CREATOR";
    String IS_FRO_ENROLLED = "IS_FRO_ENROLLED";
    String CARICULAM_TEXT = "CARICULAM_TEXT";
    String INTENTFILTER_UPDATE_PROFILE = "INTENTFILTER_UPDATE_PROFILE";
    String COURCE_IMAGE = "COURCE_IMAGE";
    /**
     * The value ends with a space that is part of the string. The same holds for
     * INTENT_FILTER_TRACK_UPDATE_BG_EXO, INTENT_DOWNLOADING_PROGRES_UPDATE and DOWNLOADING_STATUS,
     * so typing any of them by hand without the space gives a different string.
     */
    String SECTION_LIST = "SECTION_LIST ";
    String IS_FROM_SIGNUP = "IS_FROM_SIGNUP";
    String MESSAGE_OF_NOTIFICATION = "MESSAGE_OF_NOTIFICATION";
    String COUNTRY_CODE = "COUNTRY_CODE";
    String PHONE = "PHONE";
    String COUNTRY_AND_PHONE = "COUNTRY_AND_PHONE";
    String COUNTRY_ID = "COUNTRY_ID";
    String ABOUT_US = "ABOUT_US";
    String FAQS = "FAQS";
    String DOWNLOAD_COMPLETE = "DOWNLOAD_COMPLETE";
    String PROGRESS = "PROGRESS";
    String INTENT_FILTER_REMOVE_VIEW = "INTENT_FILTER_REMOVE_VIEW";
    String INTENT_FILTER_TRACK_UPDATE_BG_EXO = "INTENT_FILTER_TRACK_UPDATE_BG_EXO ";
    String INTENT_DOWNLOADING_PROGRES_UPDATE = "INTENT_DOWNLOADING_PROGRES_UPDATE ";
    String CONTENT_POSITION = "CONTENT_POSITION";
    /**
     * Grid type values are lower-case words with underscores, unlike the upper-case keys around
     * them.
     */
    String TYPE_CATEGORY_GRID = "category_grid";
    String TYPE_SMALL_GRID = "small_grid";
    String TYPE_LARGE_GRID = "large_grid";
    String TYPE_MEGA_GRID = "mega_grid";
    String TYPE_CLUB_GRID = "club_grid";
    String CLUB = "CLUB";
    String DASH_CLUB = "DASH_CLUB";
    String EVENT = "EVENT";
    String SPEED = "SPEED";
    String VIDEO_QUALITY = "VIDEO_QUALITY";
    String FAWRY_MAP = "FAWRY_MAP";
    String MESSAGE = "MESSAGE";
    String OPEN_FOR = "OPEN_FOR";


    String COURCE_MODAL = "COURCE_MODAL";
    String EVENT_MODAL = "EVENT_MODAL";
    String SPEAKER_MODAL = "SPEAKER_MODAL";
    String MEGABUNDLE_MODAL = "MEGABUNDLE_MODAL";

    String MEGA_BUNLDE = "MEGA_BUNLDE";
    String MEGA_BUNLDE_ENITRE_APP = "MEGA_BUNLDE_ENITRE_APP";
    /**
     * The value has no underscore between LIFE and TIME, unlike the field name. Only the value
     * counts in comparisons.
     */
    String MEGA_BUNLDE_ENITRE_APP_LIFE_TIME = "MEGA_BUNLDE_ENITRE_APP_LIFETIME";

    String DASH_OBJECT_MODAL = "DASH_OBJECT_MODAL";
    String DASH_OBJECT_MODAL_STRNG = "DASH_OBJECT_MODAL_STRNG";
    String CART = "CART";
    String VIDEO_TUTORIAL = "VIDEO_TUTORIAL";
    String PDF_URL = "PDF_URL";
    String PDF_TITLE = "PDF_TITLE";
    String RESOURCES_URL = "RESOURCES_URL";
    String RESOURCES_TITLE = "RESOURCES_TITLE";
    String USER_ID = "USER_ID";
    String CERTIFICTAE_IMAGE = "CERTIFICTAE_IMAGE";
    String AVERAGE_RATING = "AVERAGE_RATING";
    String TOTAL_RATING = "TOTAL_RATING";
    String TUTORIAL = "TUTORIAL";
    String FILE_NAME = "FILE_NAME";
    String DIRECTORY_PATH = "DIRECTORY_PATH";
    String RESULT_PERCENTAGE = "RESULT_PERCENTAGE";
    String REPLACE_STRING_TITLE = "Top courses in";
    String HASHMAP_SOCIAL = "HASHMAP_SOCIAL";
    String FOR_INSTRUCTOR = "FOR_INSTRUCTOR";
    String ENTERED_EMAIL = "ENTERED_EMAIL";
    String IS_FOR_COUNTRY = "IS_FOR_COUNTRY";

    String FROM_BG_EXO = "FROM_BG_EXO";
    String RESPONSE_MSG = "RESPONSE_MSG";
    String DOWNLOADING_STATUS = "DOWNLOADING_STATUS ";
    String ENDPOINT_URL = "endpoint_url";
    String IFRAMEID = "iframe_id";
    String INSTRUCTOR_ID = "instructor_id";
    /**
     * The value ends in a lower-case l, so it differs from "COURSE_DETAIL"; both writer and reader
     * must go through this constant.
     */
    String COURSE_DETAIL = "COURSE_DETAIl";
    String CATEGORY_DETAIL = "CATEGORY_DETAIL";
    String ENTRY_WITH_SOCIAL = "ENTRY_WITH_SOCIAL";
    /**
     * These lower-case strings are distinct from the upper-case ones above; for example, course_id
     * holds "course_id", while COURSE_ID holds "COURSE_ID".
     */
    String course_id = "course_id";
    String course_section_id = "course_section_id";
    String course_chapter_id = "course_chapter_id";
    String question = "question";
    String question_detail = "question_detail";
    String course_qa_id = "course_qa_id";
    String FCM = "FCM";


    /**
     * Validity and bundle-status values are lower-case. Any comparison must match case and
     * underscores exactly, and MEGA_BUNLDE_IS_ACTIVE is "isactive" with no separator.
     */
    String VALIDITY_ACTIVE = "active";
    String VALIDITY_NOT_ENROLLED = "not_enrolled";
    String VALIDITY_EXPIRED_RENEW = "expired_renew";
    String VALIDITY_NO_MORE_AVAILABLE = "no_more_available";
    String MEGA_BUNLDE_IS_ACTIVE = "isactive";
    String MEGA_BUNLDE_NOT_PURCHASED = "not_purchased";

    String MARK_AS_COMPLETE = "MARK_AS_COMPLETE";
    /**
     * The value is "openfrom", lower-case with no underscore, so it differs from OPEN_FOR's
     * "OPEN_FOR".
     */
    String OPEN_FROM = "openfrom";
}
