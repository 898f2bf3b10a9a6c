/*
 * Holds one record of a payment-related JSON payload as a flat set of strings that Gson fills by
 * reflection. Each private field is tied to one JSON key through @SerializedName. The paired
 * getter and setter only read or write that one field, so no method depends on another and no call
 * order is needed. All values, including amounts, prices, dates and flags, stay as the raw text
 * from the JSON, and any parsing, comparison or arithmetic happens in the code that reads the
 * getters. Fields whose keys are missing from the JSON stay null.
 */
package com.welnoza.module.mypayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies a public no-argument one, which Gson can use to create
 * an instance before it assigns fields. No equals, hashCode or toString is overridden, so two
 * instances holding identical values are still unequal under equals and print as the class name
 * plus a hash.
 */
public class MyPaymentModal {

    @SerializedName("payment_key")
    @Expose
    private String payment_key;
    @SerializedName("merchant_id")
    @Expose
    private String merchant_id;
    @SerializedName("payment_reso")
    @Expose
    private String payment_reso;
    /**
     * Flag-like keys such as this one are typed as String, so Gson turns whatever scalar the JSON
     * holds into text: true becomes "true" and 1 becomes "1". A caller testing the flag must
     * compare against the form the payload actually sends, because "1" and "true" are different
     * strings here.
     */
    @SerializedName("winner")
    @Expose
    private String winner;
    @SerializedName("enroll_free")
    @Expose
    private String enroll_free;
    /**
     * Kept as unparsed text; any period or count it describes is interpreted only by callers of
     * getValidity.
     */
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("step")
    @Expose
    private String step;
    @SerializedName("modified_at")
    @Expose
    private String modified_at;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("is_for_web")
    @Expose
    private String is_for_web;
    @SerializedName("allow_all_chapter")
    @Expose
    private String allow_all_chapter;
    @SerializedName("instructor_fees")
    @Expose
    private String instructor_fees;
    @SerializedName("delete_request")
    @Expose
    private String delete_request;
    @SerializedName("inactive_request")
    @Expose
    private String inactive_request;
    @SerializedName("rejected")
    @Expose
    private String rejected;
    /**
     * The JSON key and the Java name are spelled the same way, so changing the annotation value,
     * not the field name, changes which key is read.
     */
    @SerializedName("is_enabed")
    @Expose
    private String is_enabed;
    @SerializedName("is_deleted")
    @Expose
    private String is_deleted;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("visibility_type")
    @Expose
    private String visibility_type;
    @SerializedName("tagline")
    @Expose
    private String tagline;
    @SerializedName("requirements")
    @Expose
    private String requirements;
    @SerializedName("what_i_learn")
    @Expose
    private String what_i_learn;
    @SerializedName("extra_enrolled_student")
    @Expose
    private String extra_enrolled_student;
    @SerializedName("file_img")
    @Expose
    private String file_img;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("hours")
    @Expose
    private String hours;
    @SerializedName("credit_hours")
    @Expose
    private String credit_hours;
    @SerializedName("generate_certificate")
    @Expose
    private String generate_certificate;
    @SerializedName("featured")
    @Expose
    private String featured;
    @SerializedName("course_stat")
    @Expose
    private String course_stat;
    /**
     * The eight price fields below are independent strings. The class does no arithmetic between
     * final and original values or between the lifetime and non-lifetime variants. A caller
     * working out a difference must parse both sides itself and handle null when a key is missing.
     */
    @SerializedName("final_price_ios_lifetime")
    @Expose
    private String final_price_ios_lifetime;
    @SerializedName("original_price_ios_lifetime")
    @Expose
    private String original_price_ios_lifetime;
    @SerializedName("final_price_lifetime")
    @Expose
    private String final_price_lifetime;
    @SerializedName("original_price_lifetime")
    @Expose
    private String original_price_lifetime;
    @SerializedName("final_price_ios")
    @Expose
    private String final_price_ios;
    @SerializedName("original_price_ios")
    @Expose
    private String original_price_ios;
    @SerializedName("final_price")
    @Expose
    private String final_price;
    @SerializedName("original_price")
    @Expose
    private String original_price;
    @SerializedName("derma_prenuor")
    @Expose
    private String derma_prenuor;
    @SerializedName("product_id_lifetime")
    @Expose
    private String product_id_lifetime;
    @SerializedName("product_id")
    @Expose
    private String product_id;
    @SerializedName("inapp_id_lifetime")
    @Expose
    private String inapp_id_lifetime;
    @SerializedName("inapp_id")
    @Expose
    private String inapp_id;
    @SerializedName("sub_category_id")
    @Expose
    private String sub_category_id;
    @SerializedName("category_id")
    @Expose
    private String category_id;
    /**
     * Stored as the raw date text from the JSON, with no parsing or time-zone handling.
     * expiry_type, declared near the end of the class, is a separate key and is not derived from
     * this value.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiry_date;
    /**
     * price and currency are separate strings; nothing here formats the price or ties it to the
     * currency value.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("course_file_img")
    @Expose
    private String course_file_img;
    @SerializedName("course_file")
    @Expose
    private String course_file;
    @SerializedName("course")
    @Expose
    private String course;
    /**
     * The id fields below are strings even when the payload sends numbers, so 42 arrives as "42".
     * Comparisons with other ids must therefore use equals on the text rather than numeric checks.
     */
    @SerializedName("instructor_id")
    @Expose
    private String instructor_id;
    @SerializedName("course_id")
    @Expose
    private String course_id;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    /**
     * Like created_at, modified_at and the promo start and end dates, this is a plain string. Its
     * format is whatever the payload sends, and nothing checks it on assignment.
     */
    @SerializedName("transaction_date")
    @Expose
    private String transaction_date;
    @SerializedName("transaction_id")
    @Expose
    private String transaction_id;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Numbers become strings when read: JSON 499 arrives as "499" and 499.50 as "499.50", keeping
     * the trailing zero, while a quoted "499" arrives unchanged. When Gson writes the object back
     * out, this value is emitted as a quoted string, not a number.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Held separately from amount and net_amount_debit. Nothing in this class keeps the three
     * consistent, so each holds only what the payload or a setter last supplied.
     */
    @SerializedName("amount_without_discount")
    @Expose
    private String amount_without_discount;
    @SerializedName("u_name")
    @Expose
    private String u_name;
    @SerializedName("u_email")
    @Expose
    private String u_email;
    @SerializedName("u_phone")
    @Expose
    private String u_phone;
    /**
     * The promo_ fields describe an applied code only as received. A record without a promo leaves
     * them null, because Gson never assigns keys that are absent.
     */
    @SerializedName("promo_code")
    @Expose
    private String promo_code;
    @SerializedName("promo_email")
    @Expose
    private String promo_email;
    @SerializedName("promo_description")
    @Expose
    private String promo_description;
    @SerializedName("promo_discount_type")
    @Expose
    private String promo_discount_type;
    /**
     * The discount value is not applied to any amount here. Interpreting it together with
     * promo_discount_type is left to callers, which must parse the string first.
     */
    @SerializedName("promo_discount_value")
    @Expose
    private String promo_discount_value;
    @SerializedName("promo_min_order_amount")
    @Expose
    private String promo_min_order_amount;
    @SerializedName("promo_start_date")
    @Expose
    private String promo_start_date;
    @SerializedName("promo_end_date")
    @Expose
    private String promo_end_date;
    @SerializedName("promo_assign_to_type")
    @Expose
    private String promo_assign_to_type;
    @SerializedName("promo_assign_to_course_type")
    @Expose
    private String promo_assign_to_course_type;
    @SerializedName("promo_use_type")
    @Expose
    private String promo_use_type;
    @SerializedName("transaction_by")
    @Expose
    private String transaction_by;


    /**
     * These three keys are stored as received; no relation among them is checked or computed here.
     */
    @SerializedName("promo_avail_instructor")
    @Expose
    private String promo_avail_instructor;
    @SerializedName("promo_avail_admin")
    @Expose
    private String promo_avail_admin;
    @SerializedName("promo_avail_discount")
    @Expose
    private String promo_avail_discount;
    /**
     * Another money value held as a string. A caller parsing it must guard against null, which
     * appears whenever the key is missing, and against non-numeric text, which passes through
     * unchanged.
     */
    @SerializedName("net_amount_debit")
    @Expose
    private String net_amount_debit;
    @SerializedName("cash_payment")
    @Expose
    private String cash_payment;

    /**
     * The club_ fields and is_club are filled only when the payload includes them; a record
     * without club data keeps all four null.
     */
    @SerializedName("club_name")
    @Expose
    private String club_name;
    @SerializedName("club_price")
    @Expose
    private String club_price;
    /**
     * Typed as a single String, so any list of course ids must arrive as one string and be split
     * by callers. If the JSON sends an array or object for this or any other field, Gson's String
     * adapter rejects it and deserialization fails with a JsonSyntaxException.
     */
    @SerializedName("club_course_ids")
    @Expose
    private String club_course_ids;
    @SerializedName("is_club")
    @Expose
    private String is_club;
    @SerializedName("razorpay_payment_id")
    @Expose
    private String razorpay_payment_id;
    @SerializedName("note")
    @Expose
    private String note;


    /**
     * inapp_transaction_id and from_inapp are read independently; the class does not check that
     * one is set whenever the other is.
     */
    @SerializedName("inapp_transaction_id")
    @Expose
    private String inapp_transaction_id;
    @SerializedName("from_inapp")
    @Expose
    private String from_inapp;

    /**
     * Accessors only return or assign their field. Gson reads and writes the private fields
     * directly by reflection and does not call them, so logic added to a getter or setter will not
     * run during deserialization.
     */
    public String getValidity() {
        return validity;
    }

    /**
     * Accepts any value, null included, without checks. A null stored here is left out when Gson
     * serializes the object, unless the Gson instance enables serializeNulls.
     */
    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Returns the text exactly as it was deserialized or set; callers that need a date type must
     * parse it using the format the payload uses.
     */
    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCash_payment() {
        return cash_payment;
    }

    public void setCash_payment(String cash_payment) {
        this.cash_payment = cash_payment;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getEnroll_free() {
        return enroll_free;
    }

    public void setEnroll_free(String enroll_free) {
        this.enroll_free = enroll_free;
    }

    public String getTransaction_by() {
        return transaction_by;
    }

    public void setTransaction_by(String transaction_by) {
        this.transaction_by = transaction_by;
    }

    public String getPromo_use_type() {
        return promo_use_type;
    }

    public void setPromo_use_type(String promo_use_type) {
        this.promo_use_type = promo_use_type;
    }

    public String getPromo_assign_to_course_type() {
        return promo_assign_to_course_type;
    }

    public void setPromo_assign_to_course_type(String promo_assign_to_course_type) {
        this.promo_assign_to_course_type = promo_assign_to_course_type;
    }

    public String getPromo_assign_to_type() {
        return promo_assign_to_type;
    }

    public void setPromo_assign_to_type(String promo_assign_to_type) {
        this.promo_assign_to_type = promo_assign_to_type;
    }

    public String getPromo_end_date() {
        return promo_end_date;
    }

    public void setPromo_end_date(String promo_end_date) {
        this.promo_end_date = promo_end_date;
    }

    public String getPromo_start_date() {
        return promo_start_date;
    }

    public void setPromo_start_date(String promo_start_date) {
        this.promo_start_date = promo_start_date;
    }

    public String getPromo_min_order_amount() {
        return promo_min_order_amount;
    }

    public void setPromo_min_order_amount(String promo_min_order_amount) {
        this.promo_min_order_amount = promo_min_order_amount;
    }

    public String getPromo_discount_value() {
        return promo_discount_value;
    }

    public void setPromo_discount_value(String promo_discount_value) {
        this.promo_discount_value = promo_discount_value;
    }

    public String getPromo_discount_type() {
        return promo_discount_type;
    }

    public void setPromo_discount_type(String promo_discount_type) {
        this.promo_discount_type = promo_discount_type;
    }

    public String getPromo_description() {
        return promo_description;
    }

    public void setPromo_description(String promo_description) {
        this.promo_description = promo_description;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public String getPromo_email() {
        return promo_email;
    }

    public void setPromo_email(String promo_email) {
        this.promo_email = promo_email;
    }

    public String getPromo_avail_instructor() {
        return promo_avail_instructor;
    }

    public void setPromo_avail_instructor(String promo_avail_instructor) {
        this.promo_avail_instructor = promo_avail_instructor;
    }

    public String getPromo_avail_admin() {
        return promo_avail_admin;
    }

    public void setPromo_avail_admin(String promo_avail_admin) {
        this.promo_avail_admin = promo_avail_admin;
    }

    public String getPromo_avail_discount() {
        return promo_avail_discount;
    }

    public void setPromo_avail_discount(String promo_avail_discount) {
        this.promo_avail_discount = promo_avail_discount;
    }

    public String getU_phone() {
        return u_phone;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public String getU_email() {
        return u_email;
    }

    public void setU_email(String u_email) {
        this.u_email = u_email;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getNet_amount_debit() {
        return net_amount_debit;
    }

    public void setNet_amount_debit(String net_amount_debit) {
        this.net_amount_debit = net_amount_debit;
    }

    public String getAmount_without_discount() {
        return amount_without_discount;
    }

    public void setAmount_without_discount(String amount_without_discount) {
        this.amount_without_discount = amount_without_discount;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Stores the text unchanged, so a value set here such as "1,000" is serialized as that exact
     * string, and numeric parsing by later readers may then fail.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInapp_transaction_id() {
        return inapp_transaction_id;
    }

    public void setInapp_transaction_id(String inapp_transaction_id) {
        this.inapp_transaction_id = inapp_transaction_id;
    }

    public String getFrom_inapp() {
        return from_inapp;
    }

    public void setFrom_inapp(String from_inapp) {
        this.from_inapp = from_inapp;
    }

    public String getClub_name() {
        return club_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public String getClub_price() {
        return club_price;
    }

    public void setClub_price(String club_price) {
        this.club_price = club_price;
    }

    public String getClub_course_ids() {
        return club_course_ids;
    }

    public void setClub_course_ids(String club_course_ids) {
        this.club_course_ids = club_course_ids;
    }

    /**
     * Returns the raw flag text, or null when is_club was absent; whether null counts as false is
     * up to the caller.
     */
    public String getIs_club() {
        return is_club;
    }

    public void setIs_club(String is_club) {
        this.is_club = is_club;
    }

    public String getRazorpay_payment_id() {
        return razorpay_payment_id;
    }

    public void setRazorpay_payment_id(String razorpay_payment_id) {
        this.razorpay_payment_id = razorpay_payment_id;
    }

    public String getPayment_reso() {
        return payment_reso;
    }

    public void setPayment_reso(String payment_reso) {
        this.payment_reso = payment_reso;
    }

    public String getPayment_key() {
        return payment_key;
    }

    public void setPayment_key(String payment_key) {
        this.payment_key = payment_key;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDelete_request() {
        return delete_request;
    }

    public void setDelete_request(String delete_request) {
        this.delete_request = delete_request;
    }

    public String getInactive_request() {
        return inactive_request;
    }

    public void setInactive_request(String inactive_request) {
        this.inactive_request = inactive_request;
    }

    public String getRejected() {
        return rejected;
    }

    public void setRejected(String rejected) {
        this.rejected = rejected;
    }

    public String getIs_enabed() {
        return is_enabed;
    }

    public void setIs_enabed(String is_enabed) {
        this.is_enabed = is_enabed;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getCourse_stat() {
        return course_stat;
    }

    public void setCourse_stat(String course_stat) {
        this.course_stat = course_stat;
    }

    public String getGenerate_certificate() {
        return generate_certificate;
    }

    public void setGenerate_certificate(String generate_certificate) {
        this.generate_certificate = generate_certificate;
    }

    public String getFeatured() {
        return featured;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtra_enrolled_student() {
        return extra_enrolled_student;
    }

    public void setExtra_enrolled_student(String extra_enrolled_student) {
        this.extra_enrolled_student = extra_enrolled_student;
    }

    public String getWhat_i_learn() {
        return what_i_learn;
    }

    public void setWhat_i_learn(String what_i_learn) {
        this.what_i_learn = what_i_learn;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCredit_hours() {
        return credit_hours;
    }

    public void setCredit_hours(String credit_hours) {
        this.credit_hours = credit_hours;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getFinal_price_ios_lifetime() {
        return final_price_ios_lifetime;
    }

    public void setFinal_price_ios_lifetime(String final_price_ios_lifetime) {
        this.final_price_ios_lifetime = final_price_ios_lifetime;
    }

    public String getOriginal_price_ios_lifetime() {
        return original_price_ios_lifetime;
    }

    public void setOriginal_price_ios_lifetime(String original_price_ios_lifetime) {
        this.original_price_ios_lifetime = original_price_ios_lifetime;
    }

    public String getFinal_price_lifetime() {
        return final_price_lifetime;
    }

    public void setFinal_price_lifetime(String final_price_lifetime) {
        this.final_price_lifetime = final_price_lifetime;
    }

    public String getOriginal_price_lifetime() {
        return original_price_lifetime;
    }

    public void setOriginal_price_lifetime(String original_price_lifetime) {
        this.original_price_lifetime = original_price_lifetime;
    }

    public String getFinal_price_ios() {
        return final_price_ios;
    }

    public void setFinal_price_ios(String final_price_ios) {
        this.final_price_ios = final_price_ios;
    }

    public String getOriginal_price_ios() {
        return original_price_ios;
    }

    public void setOriginal_price_ios(String original_price_ios) {
        this.original_price_ios = original_price_ios;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getDerma_prenuor() {
        return derma_prenuor;
    }

    public void setDerma_prenuor(String derma_prenuor) {
        this.derma_prenuor = derma_prenuor;
    }

    public String getIs_for_web() {
        return is_for_web;
    }

    public void setIs_for_web(String is_for_web) {
        this.is_for_web = is_for_web;
    }

    public String getAllow_all_chapter() {
        return allow_all_chapter;
    }

    public void setAllow_all_chapter(String allow_all_chapter) {
        this.allow_all_chapter = allow_all_chapter;
    }

    public String getInstructor_fees() {
        return instructor_fees;
    }

    public void setInstructor_fees(String instructor_fees) {
        this.instructor_fees = instructor_fees;
    }

    public String getVisibility_type() {
        return visibility_type;
    }

    public void setVisibility_type(String visibility_type) {
        this.visibility_type = visibility_type;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getProduct_id_lifetime() {
        return product_id_lifetime;
    }

    public void setProduct_id_lifetime(String product_id_lifetime) {
        this.product_id_lifetime = product_id_lifetime;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getInapp_id_lifetime() {
        return inapp_id_lifetime;
    }

    public void setInapp_id_lifetime(String inapp_id_lifetime) {
        this.inapp_id_lifetime = inapp_id_lifetime;
    }

    public String getInapp_id() {
        return inapp_id;
    }

    public void setInapp_id(String inapp_id) {
        this.inapp_id = inapp_id;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * This accessor comes before the field it uses. Java resolves fields across the whole class
     * body, so declaration order has no effect on compiling or on which key Gson maps to which
     * field.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Mapped to the generic key date, which is separate from transaction_date and the other dated
     * keys; each is assigned on its own.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getExpiry_type() {
        return expiry_type;
    }

    public void setExpiry_type(String expiry_type) {
        this.expiry_type = expiry_type;
    }

    @SerializedName("expiry_type")

    @Expose
    private String expiry_type;

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCourse_file_img() {
        return course_file_img;
    }

    public void setCourse_file_img(String course_file_img) {
        this.course_file_img = course_file_img;
    }

    public String getCourse_file() {
        return course_file;
    }

    public void setCourse_file(String course_file) {
        this.course_file = course_file;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getInstructor_id() {
        return instructor_id;
    }

    public void setInstructor_id(String instructor_id) {
        this.instructor_id = instructor_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * Returns null when the payload has no id key, since the field is set only by Gson or setId.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("id")
    @Expose
    private String id;

}
