// Stand-in for the app's backend (the .../ws/v6/api/<name> endpoints): a small working replacement written from
// the app's calls. It keeps users, enrolments, wishlists, likes, reviews, questions, quiz results, registrations,
// notifications and orders in memory, serves the catalogue from catalogue.json and answers in the envelope the app
// reads ({"response":[{"status":"true"|"false","response_msg":...,...}]}). No payment ever succeeds here.
package com.welnoza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Backend {

    /** One request as the app sends it: form (or multipart text) fields, file parts and the Authorization header. */
    static final class Req {
        final Map<String, String> p;
        final Map<String, byte[]> files;
        final String token;

        Req(Map<String, String> p, Map<String, byte[]> files, String token) {
            this.p = p;
            this.files = files;
            this.token = token == null ? "" : token;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }
    }

    static final String MEDIA = "https://courses.example/media/";
    private static final int PAGE = 10;
    /** Endpoints that work before a session exists: no token check here. */
    private static final Set<String> NO_SESSION = Set.of("signin", "signup", "verify_otp", "forgot_password",
            "resend_verification_mail", "check_social_id", "signin_with_social", "countriesList", "version", "faqList");
    /** Endpoints that need a signed-in user (user_id other than "0"). */
    private static final Set<String> USER_ONLY = Set.of("userProfile", "update_profile", "change_password",
            "remove_account", "verify_email", "myCourse", "wishlistedCourse", "likedCourse", "addToWishList", "addToLike",
            "buy_course_free", "buy_course", "chapterMarkAsCompleted", "courseMarkAsFavourite", "courseMarkAsArchive",
            "addCourseRating", "addQuestionForCourse", "addQuestionReplay", "saveQuiz", "myCertificates",
            "getBlankCerficate", "updateCertificate", "notificationList", "notificationRead", "update_device_token",
            "my_event_list", "buy_event_free", "validate_event_promocode", "validate_promocode", "myPayments",
            "myBundleCategoryList", "student_by_course", "getCourseReviewForInsturctor", "contact_us",
            "dortenoChangeORderStatus");

    private final JsonObject cat;
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final Map<String, JsonObject> chapters = new HashMap<>();      // chapter id -> chapter (+course_id)
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();            // token -> user id
    private final Map<String, JsonObject> enrolments = new LinkedHashMap<>(); // uid|cid -> {date, expiry, in_favourite, in_archived}
    private final Set<String> wishlist = new HashSet<>(), likes = new HashSet<>(), completed = new HashSet<>(),
            suggestionRead = new HashSet<>();
    private final Map<String, String> certificates = new HashMap<>();     // uid|cid -> the issued certificate's picture
    private final List<JsonObject> reviews = new ArrayList<>(), questions = new ArrayList<>(), replies = new ArrayList<>(),
            registrations = new ArrayList<>(), notifications = new ArrayList<>(), messages = new ArrayList<>();
    private final Map<String, JsonObject> quizResults = new HashMap<>(), orders = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();           // device token -> user id ("0" for a guest)
    private int seq = 1000;

    Backend(JsonObject catalogue) {
        cat = catalogue;
        for (JsonElement e : cat.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(s(c, "course_id"), c);
            for (JsonElement se : c.getAsJsonArray("sections"))
                for (JsonElement ch : se.getAsJsonObject().getAsJsonArray("chapter")) {
                    ch.getAsJsonObject().addProperty("course_id", s(c, "course_id"));
                    chapters.put(s(ch.getAsJsonObject(), "course_chapter_id"), ch.getAsJsonObject());
                }
        }
        for (JsonElement e : cat.getAsJsonArray("categories"))
            e.getAsJsonObject().addProperty("image", MEDIA + s(e.getAsJsonObject(), "image"));
        for (JsonElement e : cat.getAsJsonArray("accounts")) {
            JsonObject u = blankUser();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) u.add(f.getKey(), f.getValue());
            u.addProperty("verified", "1");
            u.addProperty("email_verified", "1");
            setPassword(u, s(u, "password"));
            if (!s(u, "profile_pic").isEmpty()) u.addProperty("profile_pic", MEDIA + s(u, "profile_pic"));
            users.put(s(u, "user_id"), u);
        }
        for (JsonElement e : cat.getAsJsonArray("notifications")) notifications.add(e.getAsJsonObject().deepCopy());
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonObject handle(String name, Req r) {
        String uid = r.p("user_id").isEmpty() ? "0" : r.p("user_id");
        if (!NO_SESSION.contains(name) && !uid.equals("0") && !uid.equals(tokens.get(r.token))) {
            JsonObject o = fail("Your session has expired. Please sign in again.");
            o.addProperty("screen_code", "1001");
            return o;
        }
        if (USER_ONLY.contains(name) && (uid.equals("0") || !users.containsKey(uid))) return fail("Please sign in to continue.");
        JsonObject me = users.get(uid);
        switch (name) {
            // ---- accounts
            case "signup": return signup(r);
            case "signin": return signin(r);
            case "verify_otp": return verifyOtp(r);
            case "forgot_password": return forgotPassword(r);
            case "resend_verification_mail": return resendVerification(r);
            case "check_social_id": return checkSocial(r);
            case "signin_with_social": return socialSignIn(r);
            case "change_password": return changePassword(me, r);
            case "userProfile": return userProfile(r);
            case "update_profile": return updateProfile(me, r);
            case "verify_email": return ok(s(me, "email_verified").equals("1") ? "Your e-mail address is already verified."
                    : "A verification link has been sent to " + s(me, "email") + ".");
            case "remove_account": return removeAccount(me, r);
            case "logout": return logout(r);
            case "update_device_token":
            case "update_device_token_new": return deviceToken(uid, r);
            case "notification_on_off": return notificationSwitch(me, r);
            case "contact_us": return contactUs(me, r);
            case "entire_app_bundle_status": return bundleStatus(uid);
            case "version": return put(ok("Version details."), "version", cat.get("version"));
            // ---- catalogue
            case "appHome": return appHome(uid);
            case "allCourseList": return allCourseList(uid, r);
            case "singleCourseById": return singleCourse(uid, r);
            case "relatedCourses": return related(uid, r);
            case "subCategoryList": return subCategories(r);
            case "sectionList":
            case "sectionListPlain": return sections(uid, r);
            case "suggested_course": return suggested(uid);
            case "suggested_course_open_or_read": if (!uid.equals("0")) suggestionRead.add(uid); return ok("Saved."); // a guest can't be remembered
            case "price_counter": return priceCounter();
            case "instructorList": return instructors(r);
            case "instructorProfile": return instructorProfile(uid, r);
            case "followTutor": return followTutor(uid, r);
            case "countriesList": return put(ok("Countries."), "blog_list", cat.get("countries"));
            case "faqList": return list(ok("FAQ."), cat.getAsJsonArray("faq"));
            case "clubCourseList": return clubs(uid, r);
            case "mega_bundle_list": return bundles(uid);
            case "myBundleCategoryList": return bundleCategories(uid);
            case "getChapterResources": return resources(r);
            case "getQuizByCourse": return quiz(uid, r);
            case "saveQuiz": return saveQuiz(uid, r);
            // ---- learner state
            case "myCourse": return myCourses(uid, r);
            case "wishlistedCourse": return page(filter(uid, c -> wishlist.contains(uid + "|" + s(c, "course_id"))), r, "Your wishlist is empty.");
            case "likedCourse": return page(filter(uid, c -> likes.contains(uid + "|" + s(c, "course_id"))), r, "You have not liked any course yet.");
            case "addToWishList": return toggle(wishlist, uid, r, "Added to your wishlist.", "Removed from your wishlist.");
            case "addToLike": return toggle(likes, uid, r, "You liked this course.", "You no longer like this course.");
            case "buy_course_free": return enrolFree(uid, r);
            case "buy_course": return fail("No payment was found for this purchase.");
            case "chapterMarkAsCompleted": return markChapter(uid, r);
            case "courseMarkAsFavourite": return flag(uid, r, "in_favourite", "Added to favourites.", "Removed from favourites.");
            case "courseMarkAsArchive": return flag(uid, r, "in_archived", "Course archived.", "Course moved back from the archive.");
            case "addCourseRating": return rate(me, r);
            case "courseReviewList": return reviewList(r, false, uid);
            case "getCourseReviewForInsturctor": return reviewList(r, true, uid);
            case "courseQuestionList": return questionList(r);
            case "addQuestionForCourse": return addQuestion(uid, r);
            case "courseReplayList": return replyList(r);
            case "addQuestionReplay": return addReply(uid, r);
            case "myCertificates": return myCertificates(uid);
            case "getBlankCerficate":
            case "updateCertificate": return certificate(uid, r, name.equals("updateCertificate"));
            case "notificationList": return page(notificationsOf(uid), r, "You have no notifications yet.");
            case "notificationRead": return readNotification(uid, r);
            case "student_by_course": return students(uid, r);
            case "registeredDeligate": return delegates(r);
            case "myPayments": return myPayments(uid);
            case "ledger_balance": return ledger(me);
            // ---- events
            case "eventList": return page(events(uid, null), r, "No events are planned yet.");
            case "my_event_list": return page(events(uid, uid), r, "You have not registered for an event yet.");
            case "buy_event_free": return registerFree(me, r);
            case "validate_event_promocode": return eventPromo(r);
            // ---- cart and payments (orders are made; the gateway never pays them)
            case "validate_promocode": return cartPromo(r);
            case "dortenoChangeORderStatus": return orderStatus(uid, r);
            default:
                if (name.startsWith("generatePaymentKey") || name.equals("buy_bundle_dorteno")) return order(uid, name, r);
                return fail("Unknown request: " + name);
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject blankUser() {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"user_id", "name", "last_name", "email", "password", "user_type", "phone", "country",
                "country_id", "country_code", "city", "profile_pic", "bio", "degree", "experience", "fb_url", "li_url",
                "gp_url", "yt_url", "collage_name", "hod_name", "indian_physician", "IADVL", "otp", "media_type", "media_id"})
            u.addProperty(k, "");
        u.addProperty("user_type", "student");
        u.addProperty("is_password_set", "1");
        u.addProperty("email_verified", "0");
        u.addProperty("verified", "0");
        return u;
    }

    /** Passwords are kept only as a salted SHA-256 hash. */
    private static void setPassword(JsonObject u, String password) {
        u.addProperty("salt", UUID.randomUUID().toString());
        u.addProperty("password", hash(s(u, "salt"), password));
    }

    private static boolean passwordIs(JsonObject u, String password) {
        return !s(u, "password").isEmpty() && s(u, "password").equals(hash(s(u, "salt"), password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            d.update(salt.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject byEmail(String email) {
        for (JsonObject u : users.values()) if (s(u, "email").equalsIgnoreCase(email)) return u;
        return null;
    }

    private JsonObject login(JsonObject u, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "user_id"));
        JsonObject o = ok(msg);
        for (String k : new String[]{"user_id", "name", "last_name", "email", "user_type"}) o.add(k, u.get(k));
        o.addProperty("token", token);
        o.addProperty("screen_code", "000");
        o.addProperty("otp", "");
        return o;
    }

    /** The pending one-time code, or a new one; a resend repeats the code not yet used. */
    private String newOtp(JsonObject u) {
        if (!s(u, "otp").isEmpty()) return s(u, "otp");
        String otp = String.valueOf(1000 + (int) (Math.random() * 9000));
        u.addProperty("otp", otp);
        return otp;
    }

    private JsonObject signup(Req r) {
        String email = r.p("email");
        if (email.isEmpty() || !email.contains("@")) return fail("Please enter a valid e-mail address.");
        if (r.p("password").length() < 6) return fail("The password must be at least 6 characters.");
        if (byEmail(email) != null) return fail("This e-mail address is already registered.");
        JsonObject u = blankUser();
        for (String k : new String[]{"name", "last_name", "email", "phone", "country", "country_id", "country_code"})
            u.addProperty(k, r.p(k));
        setPassword(u, r.p("password"));
        u.addProperty("user_id", String.valueOf(++seq));
        users.put(s(u, "user_id"), u);
        String otp = newOtp(u);
        notify(s(u, "user_id"), "Welcome " + s(u, "name") + "! Browse the catalogue and enrol in your first course.", "general", "");
        JsonObject o = login(u, "Your account has been created. An OTP has been sent to " + email + ".");
        o.addProperty("otp", otp);
        return o;
    }

    private JsonObject signin(Req r) {
        JsonObject u = byEmail(r.p("email"));
        if (u == null) return fail("No account was found for this e-mail address.");
        if (!passwordIs(u, r.p("password"))) return fail("The password is incorrect.");
        if (!s(u, "verified").equals("1")) {
            JsonObject o = fail("Your account is not verified yet. Please verify it first.");
            o.addProperty("screen_code", "333");
            return o;
        }
        JsonObject o = login(u, "Signed in successfully.");
        // a reset was asked for and not finished: the new password is set first
        if (s(u, "reset").equals("1")) o.addProperty("screen_code", "111");
        return o;
    }

    private JsonObject verifyOtp(Req r) {
        JsonObject u = users.get(r.p("user_id"));
        if (u == null) return fail("Please sign up or request a new OTP first.");
        if (r.p("otp").isEmpty() || !r.p("otp").equals(s(u, "otp"))) return fail("The OTP is incorrect.");
        u.addProperty("otp", "");
        if (!s(u, "verified").equals("1")) u.remove("reset");   // the code confirmed a new account, not a reset
        u.addProperty("verified", "1");
        u.addProperty("email_verified", "1");
        return login(u, "Your account has been verified.");
    }

    private JsonObject forgotPassword(Req r) {
        JsonObject u = byEmail(r.p("email"));
        if (u == null) return fail("No account was found for this e-mail address.");
        String otp = newOtp(u);
        u.addProperty("reset", "1");
        JsonObject o = ok("An OTP has been sent to " + s(u, "email") + ".");
        o.add("user_id", u.get("user_id"));
        o.addProperty("otp", otp);
        return o;
    }

    private JsonObject resendVerification(Req r) {
        JsonObject u = byEmail(r.p("email"));
        if (u == null) return fail("No account was found for this e-mail address.");
        if (s(u, "verified").equals("1")) return ok("Your account is already verified. Please sign in.");
        newOtp(u);
        return ok("A new verification code has been sent to " + s(u, "email") + ".");
    }

    private JsonObject checkSocial(Req r) {
        for (JsonObject u : users.values())
            if (!r.p("media_id").isEmpty() && s(u, "media_id").equals(r.p("media_id")) && s(u, "media_type").equals(r.p("media_type")))
                return login(u, "Signed in successfully.");
        return fail("No account is linked to this " + r.p("media_type") + " account yet.");
    }

    private JsonObject socialSignIn(Req r) {
        if (r.p("media_id").isEmpty() || r.p("email").isEmpty()) return fail("The social account gave no id or e-mail address.");
        JsonObject u = byEmail(r.p("email"));
        if (u == null) {
            u = blankUser();
            u.addProperty("user_id", String.valueOf(++seq));
            u.addProperty("is_password_set", "0");
            users.put(s(u, "user_id"), u);
            notify(s(u, "user_id"), "Welcome " + r.p("name") + "! Browse the catalogue and enrol in your first course.", "general", "");
        }
        for (String k : new String[]{"name", "last_name", "email", "media_type", "media_id", "phone", "country", "country_id", "country_code", "profile_pic"})
            if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
        u.addProperty("verified", "1");
        u.addProperty("email_verified", "1");
        return login(u, "Signed in successfully.");
    }

    private JsonObject changePassword(JsonObject u, Req r) {
        if (r.p("password").length() < 6) return fail("The new password must be at least 6 characters.");
        boolean needCurrent = s(u, "is_password_set").equals("1") && !s(u, "reset").equals("1");
        if (needCurrent && !passwordIs(u, r.p("current_password"))) return fail("The current password is incorrect.");
        setPassword(u, r.p("password"));
        u.addProperty("is_password_set", "1");
        u.remove("reset");
        return ok("Your password has been changed.");
    }

    private JsonObject profile(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String k : new String[]{"password", "salt", "otp", "reset", "media_id", "verified"}) o.remove(k);
        o.addProperty("allow_enroll", s(u, "verified"));
        return o;
    }

    private JsonObject userProfile(Req r) {
        String id = r.p("to_user_id").isEmpty() ? r.p("user_id") : r.p("to_user_id");
        JsonObject u = users.get(id);
        return u == null ? fail("No such user.") : put(ok("Profile."), "list", profile(u));
    }

    private JsonObject updateProfile(JsonObject u, Req r) {
        if (r.p.containsKey("name") && r.p("name").isEmpty()) return fail("Please enter your first name.");
        for (String k : new String[]{"name", "last_name", "degree", "experience", "fb_url", "gp_url", "li_url", "yt_url", "phone",
                "country", "country_code", "country_id", "bio", "city"})
            if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));   // a field sent empty keeps its stored value
        byte[] pic = r.files.get("profile_pic");
        if (pic != null) u.addProperty("profile_pic", upload(pic, "jpg"));
        return put(ok("Your profile has been updated."), "list", profile(u));
    }

    private JsonObject removeAccount(JsonObject u, Req r) {
        if (s(u, "is_password_set").equals("1") && !passwordIs(u, r.p("current_password")))
            return fail("The password is incorrect.");
        String uid = s(u, "user_id");
        users.remove(uid);
        tokens.values().removeIf(uid::equals);
        enrolments.keySet().removeIf(k -> k.startsWith(uid + "|"));
        wishlist.removeIf(k -> k.startsWith(uid + "|"));
        likes.removeIf(k -> k.startsWith(uid + "|"));
        notifications.removeIf(n -> s(n, "user_id").equals(uid));
        return ok("Your account has been deleted.");
    }

    /** Ends the session of the token sent, whatever the user_id (the app sends "0" once the code screen was left). */
    private JsonObject logout(Req r) {
        tokens.remove(r.token);
        return ok("You have been signed out.");
    }

    private JsonObject contactUs(JsonObject u, Req r) {
        if (r.p("message").isEmpty()) return fail("Please write your message.");
        JsonObject m = new JsonObject();
        for (String k : new String[]{"name", "phone", "email", "message"}) m.addProperty(k, r.p(k));
        m.add("user_id", u.get("user_id"));
        m.addProperty("date", now());
        messages.add(m);
        return ok("Thank you for your message. We will answer you soon.");
    }

    private JsonObject deviceToken(String uid, Req r) {
        if (r.p("device_token").isEmpty()) return fail("No device token was sent.");
        devices.put(r.p("device_token"), uid);
        return ok("Device registered.");
    }

    private JsonObject notificationSwitch(JsonObject u, Req r) {
        if (u == null) return fail("Please sign in to continue.");
        if (!r.p("status").equals("0") && !r.p("status").equals("1")) return fail("Please choose on or off.");
        u.addProperty("notifications", r.p("status"));
        return ok(r.p("status").equals("1") ? "Notifications are on." : "Notifications are off.");
    }

    /** The user's mega bundles: bundle orders paid (or paid and confirmed by the app), for life or for a year from the order. */
    private List<JsonObject> bundlesOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (!s(o, "user_id").equals(uid) || !owned(o) || bundleById(s(o, "mega_bundle_id")) == null) continue;
            String d = s(o, "date"), expiry = s(o, "type").equals("lifetime") ? "" : (Integer.parseInt(d.substring(0, 4)) + 1) + d.substring(4, 10);
            if (expiry.isEmpty() || expiry.compareTo(today()) >= 0)
                out.add(obj("mega_bundle_id", s(o, "mega_bundle_id"), "type", s(o, "type"), "expiry_date", expiry, "date", d.substring(0, 10)));
        }
        return out;
    }

    /** An order that gives what it bought: paid by the billing service, or paid and then confirmed by the app. */
    private static boolean owned(JsonObject o) {
        return s(o, "status").equals("paid") || s(o, "status").equals("completed");
    }

    private JsonObject ownBundle(String uid, String bundleId) {
        for (JsonObject b : bundlesOf(uid)) if (s(b, "mega_bundle_id").equals(bundleId)) return b;
        return null;
    }

    private JsonObject bundleStatus(String uid) {
        JsonObject app = null;
        for (JsonObject b : bundlesOf(uid)) if (s(bundleById(s(b, "mega_bundle_id")), "type").equals("app")) app = b;
        JsonObject o = ok("Bundle status.");
        o.addProperty("active", app == null ? "NO" : "YES");
        o.addProperty("expiry_type", app == null ? "" : s(app, "type"));
        return o;
    }

    private JsonObject bundleCategories(String uid) {
        List<JsonObject> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject b : bundlesOf(uid))
            for (JsonElement ce : cat.getAsJsonArray("categories")) {
                JsonObject c = ce.getAsJsonObject();
                boolean in = courses.values().stream().anyMatch(x -> s(x, "category_id").equals(s(c, "category_id")) && inBundle(bundleById(s(b, "mega_bundle_id")), x));
                if (in && seen.add(s(c, "category_id")))
                    list.add(obj("id", s(b, "mega_bundle_id") + "-" + s(c, "category_id"), "category_id", s(c, "category_id"),
                            "category", s(c, "category"), "mega_bundle_id", s(b, "mega_bundle_id"), "date", s(b, "date")));
            }
        return list(ok("Your bundle categories."), list, "You have not bought a mega bundle yet.");
    }

    // ---------------------------------------------------------------- catalogue views

    private String access(String uid, String cid) {
        JsonObject e = enrolments.get(uid + "|" + cid);
        if (e == null) return "";
        return s(e, "expiry").isEmpty() || s(e, "expiry").compareTo(today()) >= 0 ? "active" : "expired_renew";
    }

    private boolean canLearn(String uid, JsonObject c) {
        return access(uid, s(c, "course_id")).equals("active") || (!uid.equals("0") && s(c, "instructor_id").equals(uid));
    }

    private List<JsonObject> courseReviews(String cid, boolean all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : courses.get(cid).getAsJsonArray("reviews")) out.add(e.getAsJsonObject());
        for (JsonObject rv : reviews) if (s(rv, "course_id").equals(cid) && (all || s(rv, "status").equals("1"))) out.add(rv);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "date")).reversed());
        return out;
    }

    private int enrolled(String cid) {
        int n = courses.get(cid).get("students_before").getAsInt();
        for (String k : enrolments.keySet()) if (k.endsWith("|" + cid)) n++;
        return n;
    }

    private JsonObject instructorStats(String iid) {
        int students = 0, count = 0;
        double sum = 0;
        int rated = 0;
        for (JsonObject c : courses.values())
            if (s(c, "instructor_id").equals(iid)) {
                count++;
                students += enrolled(s(c, "course_id"));
                for (JsonObject rv : courseReviews(s(c, "course_id"), false)) { sum += Double.parseDouble(s(rv, "rating")); rated++; }
            }
        JsonObject u = users.get(iid);
        JsonObject o = new JsonObject();
        o.addProperty("name", (s(u, "name") + " " + s(u, "last_name")).trim());
        o.addProperty("profile_pic", s(u, "profile_pic"));
        o.addProperty("rating", String.format(Locale.US, "%.1f", rated == 0 ? 0 : sum / rated));
        o.addProperty("students", students);
        o.addProperty("courses", count);
        return o;
    }

    /** The course as one user sees it: catalogue data plus ratings, counts and this user's state. */
    private JsonObject view(String uid, JsonObject c) {
        String cid = s(c, "course_id"), key = uid + "|" + cid;
        JsonObject v = c.deepCopy();
        v.remove("reviews");
        v.remove("students_before");
        v.remove("quiz");
        List<JsonObject> rv = courseReviews(cid, false);
        int[] stars = new int[6];
        double sum = 0;
        for (JsonObject o : rv) { int st = (int) Math.round(Double.parseDouble(s(o, "rating"))); stars[Math.max(1, Math.min(5, st))]++; sum += Double.parseDouble(s(o, "rating")); }
        v.addProperty("avg_rating", String.format(Locale.US, "%.1f", rv.isEmpty() ? 0 : sum / rv.size()));
        v.addProperty("total_rating", String.valueOf(rv.size()));
        JsonObject five = new JsonObject();
        String[] names = {"", "one", "two", "three", "four", "five"};
        for (int i = 1; i <= 5; i++)
            five.add(names[i], obj("per", String.format(Locale.US, "%.1f", rv.isEmpty() ? 0 : stars[i] * 100.0 / rv.size()), "count", String.valueOf(stars[i])));
        v.add("five_ratings", five);
        v.addProperty("enrolled_student", String.valueOf(enrolled(cid)));
        JsonObject by = instructorStats(s(c, "instructor_id"));
        v.add("created_by", by);
        v.add("instructor_name", by.get("name"));
        boolean learn = canLearn(uid, c);
        int total = 0, done = 0, seconds = 0;
        for (JsonElement se : v.getAsJsonArray("sections"))
            for (JsonElement ce : se.getAsJsonObject().getAsJsonArray("chapter")) {
                JsonObject ch = ce.getAsJsonObject();
                String file = MEDIA + s(ch, "file");
                ch.remove("file");
                ch.remove("course_id");
                ch.addProperty("file_chapter", file);
                JsonObject video = new JsonObject();
                for (String q : new String[]{"360", "480", "720"}) {
                    String url = s(ch, "file_type").equals("Video") ? file.replace(".mp4", "-" + q + ".mp4") : file;
                    video.addProperty("video" + q, url);
                    video.addProperty("size" + q, Media.size(url.substring(url.lastIndexOf('/') + 1)));
                }
                ch.add("video", video);
                JsonArray res = ch.has("resources") ? ch.getAsJsonArray("resources") : new JsonArray();
                ch.remove("resources");
                ch.addProperty("is_resources", res.size() > 0 ? "1" : "0");
                ch.addProperty("is_locked", learn || s(ch, "is_free").equals("1") ? "0" : "1");
                boolean d = completed.contains(uid + "|" + s(ch, "course_chapter_id"));
                ch.addProperty("is_completed", d ? "1" : "0");
                total++;
                if (d) done++;
                seconds += secondsOf(s(ch, "duration"));
            }
        String hours = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        v.addProperty("total_hours", hours);
        v.addProperty("total_chapter", String.valueOf(total));
        v.getAsJsonObject("course_include").addProperty("total_hours", hours);
        v.addProperty("file", MEDIA + s(c, "file"));
        v.addProperty("file_img", MEDIA + s(c, "file_img"));
        v.addProperty("image", MEDIA + s(c, "file_img"));
        JsonObject e = enrolments.get(key);
        int pct = total == 0 ? 0 : done * 100 / total;
        v.addProperty("is_purchased", e != null ? "1" : "0");
        v.addProperty("validity", access(uid, cid));
        v.addProperty("expiry_date", e == null ? "" : s(e, "expiry"));
        v.addProperty("competed_percentage", String.valueOf(pct));
        v.addProperty("is_completed", pct == 100 ? "1" : "0");
        v.addProperty("is_reviewed", reviews.stream().anyMatch(o -> s(o, "user_id").equals(uid) && s(o, "course_id").equals(cid)) ? "1" : "0");
        v.addProperty("is_certificate", certificates.containsKey(key) ? "1" : "0");
        v.addProperty("in_favourite", e == null ? "0" : s(e, "in_favourite"));
        v.addProperty("in_archived", e == null ? "0" : s(e, "in_archived"));
        v.addProperty("in_whishlist", wishlist.contains(key) ? "1" : "0");
        v.addProperty("in_like", likes.contains(key) ? "1" : "0");
        v.addProperty("category", s(category(s(c, "category_id")), "category"));
        return v;
    }

    private List<JsonObject> filter(String uid, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses.values()) if (keep.test(c)) out.add(view(uid, c));
        return out;
    }

    private JsonObject category(String id) {
        for (JsonElement e : cat.getAsJsonArray("categories")) if (s(e.getAsJsonObject(), "category_id").equals(id)) return e.getAsJsonObject();
        return new JsonObject();
    }

    private JsonObject bundleById(String id) {
        for (JsonElement e : cat.getAsJsonArray("mega_bundles")) if (s(e.getAsJsonObject(), "mega_bundle_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private boolean inBundle(JsonObject b, JsonObject c) {
        return b != null && (s(b, "type").equals("app") || b.getAsJsonArray("category_ids").contains(c.get("category_id")));
    }

    /** The course filters of allCourseList; appHome rows use the same ones. */
    private Predicate<JsonObject> courseFilter(String uid, Map<String, String> p) {
        String search = p.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        JsonObject bundle = bundleById(p.getOrDefault("mega_bundle_id", ""));
        return c -> (search.isEmpty() || (s(c, "course") + " " + s(c, "tagline") + " " + s(c, "description")).toLowerCase(Locale.ROOT).contains(search))
                && matches(p, "category_id", c) && matches(p, "sub_category_id", c) && matches(p, "instructor_id", c)
                && (!"1".equals(p.get("featured")) || s(c, "featured").equals("1"))
                && (!"1".equals(p.get("free")) || s(c, "visibility_type").equals("free"))
                && (!"1".equals(p.get("my_uploaded")) || s(c, "instructor_id").equals(uid))
                && (!"1".equals(p.get("my_mega_bundle")) || bundlesOf(uid).stream().anyMatch(b -> inBundle(bundleById(s(b, "mega_bundle_id")), c)))
                && (!p.containsKey("mega_bundle_id") || inBundle(bundle, c));
    }

    private static boolean matches(Map<String, String> p, String k, JsonObject c) {
        String v = p.getOrDefault(k, "").trim();
        return v.isEmpty() || v.equals(s(c, k));
    }

    private List<JsonObject> topFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingDouble((JsonObject o) -> Double.parseDouble(s(o, "avg_rating"))).reversed());
        return list;
    }

    private JsonObject allCourseList(String uid, Req r) {
        List<JsonObject> list = filter(uid, courseFilter(uid, r.p));
        if ("1".equals(r.p("is_home"))) return list(ok("Top courses."), topFirst(list).subList(0, Math.min(4, list.size())), "No courses found.");
        String empty = !r.p("search").isEmpty() ? "No courses match \"" + r.p("search") + "\"."
                : "1".equals(r.p("my_uploaded")) ? "You have not published a course yet."
                : "1".equals(r.p("my_mega_bundle")) ? "You have not bought a mega bundle yet." : "No courses found.";
        return page(list, r, empty);
    }

    private JsonObject singleCourse(String uid, Req r) {
        JsonObject c = courses.get(r.p("course_id"));
        return c == null ? fail("This course is not available.") : put(ok("Course details."), "list", view(uid, c));
    }

    private JsonObject related(String uid, Req r) {
        JsonObject self = courses.get(r.p("course_id"));
        String catId = !r.p("category_id").isEmpty() ? r.p("category_id") : self == null ? "" : s(self, "category_id");
        List<JsonObject> list = filter(uid, c -> !s(c, "course_id").equals(r.p("course_id")) && (catId.isEmpty() || s(c, "category_id").equals(catId)));
        if ("1".equals(r.p("is_home"))) return list(ok("Related courses."), list.subList(0, Math.min(4, list.size())), "No related courses.");
        return page(list, r, "No related courses.");
    }

    private JsonObject subCategories(Req r) {
        JsonObject c = category(r.p("category_id"));
        return c.has("subcategories") ? list(ok("Subcategories."), c.getAsJsonArray("subcategories")) : fail("This category has no subcategories.");
    }

    private JsonObject sections(String uid, Req r) {
        JsonObject c = courses.get(r.p("course_id"));
        return c == null ? fail("This course is not available.") : put(ok("Sections."), "list", view(uid, c).get("sections"));
    }

    private JsonObject suggested(String uid) {
        JsonObject c = courses.get(s(cat, "suggested_course_id"));
        if (c == null || suggestionRead.contains(uid) || enrolments.containsKey(uid + "|" + s(c, "course_id")))
            return fail("No suggestion right now.");
        return put(ok("We think you will like this course."), "list", view(uid, c));
    }

    private JsonObject priceCounter() {
        JsonObject pc = cat.getAsJsonObject("price_counter");
        JsonObject l = obj("id", s(pc, "id"), "status", s(pc, "status"), "message", s(pc, "message"),
                "date", date(pc.get("ends_in_days").getAsInt(), "yyyy-MM-dd HH:mm:ss"));
        return put(ok("Price counter."), "list", l);
    }

    private JsonObject instructors(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users.values())
            if (s(u, "user_type").equals("instructor")) {
                JsonObject st = instructorStats(s(u, "user_id"));
                list.add(obj("user_id", s(u, "user_id"), "name", s(u, "name"), "last_name", s(u, "last_name"), "degree", s(u, "degree"),
                        "profile_pic", s(u, "profile_pic"), "courses_count", st.get("courses").getAsString(),
                        "students", st.get("students").getAsString(), "total_rating", s(st, "rating")));
            }
        return page(list, r, "No instructors yet.");
    }

    private JsonObject instructorProfile(String uid, Req r) {
        JsonObject u = users.get(r.p("instructor_id"));
        if (u == null || !s(u, "user_type").equals("instructor")) return fail("This instructor is not available.");
        JsonObject p = profile(u), st = instructorStats(s(u, "user_id"));
        for (String k : new String[]{"email", "phone", "allow_enroll", "is_password_set", "email_verified"}) p.remove(k);
        p.addProperty("courses_count", st.get("courses").getAsString());
        p.addProperty("students", st.get("students").getAsString());
        p.addProperty("total_rating", s(st, "rating"));
        p.add("courses", arr(filter(uid, c -> s(c, "instructor_id").equals(s(u, "user_id")))));
        p.addProperty("is_follow", follows.contains(uid + "|" + s(u, "user_id")) ? "1" : "0");
        return put(ok("Instructor profile."), "list", p);
    }

    private final Set<String> follows = new HashSet<>(); // follower id|instructor id

    private JsonObject followTutor(String uid, Req r) {
        JsonObject u = users.get(r.p("instructor_id"));
        if (u == null || !s(u, "user_type").equals("instructor")) return fail("This instructor is not available.");
        if (!users.containsKey(uid)) return fail("Please sign in to continue.");
        if (uid.equals(s(u, "user_id"))) return fail("You cannot follow yourself.");
        String key = uid + "|" + s(u, "user_id");
        boolean now = follows.add(key);
        if (!now) follows.remove(key);
        JsonObject o = ok(now ? "You now follow " + nameOf(u) + "." : "You no longer follow " + nameOf(u) + ".");
        o.addProperty("is_follow", now ? "1" : "0");
        return o;
    }

    private JsonObject appHome(String uid) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("home")) {
            JsonObject row = e.getAsJsonObject(), out = obj("type", s(row, "type"), "title", s(row, "title"), "menu_slug", s(row, "menu_slug"));
            switch (s(row, "type")) {
                case "category_grid": out.add("data", cat.getAsJsonArray("categories")); break;
                case "club_grid": out.add("data", arr(clubViews(uid))); break;
                case "mega_grid": out.add("data", arr(bundleViews(uid))); break;
                default:
                    Map<String, String> f = new HashMap<>();
                    for (Map.Entry<String, JsonElement> x : row.getAsJsonObject("filter").entrySet()) f.put(x.getKey(), x.getValue().getAsString());
                    out.add("data", arr(topFirst(filter(uid, courseFilter(uid, f)))));
            }
            rows.add(out);
        }
        JsonArray banners = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("banners"))
            banners.add(obj("course_id", s(e.getAsJsonObject(), "course_id"), "image", MEDIA + s(e.getAsJsonObject(), "image")));
        return put(ok("Home."), "list", put(put(new JsonObject(), "banner", banners), "dynamic_list", rows));
    }

    private List<JsonObject> clubViews(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("clubs")) {
            JsonObject club = e.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            double actual = 0;
            for (JsonElement id : club.getAsJsonArray("course_ids")) {
                JsonObject c = courses.get(id.getAsString());
                list.add(view(uid, c));
                actual += Double.parseDouble(s(c, "final_price"));
            }
            club.remove("course_ids");
            club.add("courses", list);
            club.addProperty("actual_price", String.format(Locale.US, "%.0f", actual));
            club.addProperty("image", MEDIA + s(club, "image"));
            out.add(club);
        }
        return out;
    }

    private JsonObject clubs(String uid, Req r) {
        return page(clubViews(uid), r, "No combo offers right now.");
    }

    private List<JsonObject> bundleViews(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("mega_bundles")) {
            JsonObject b = e.getAsJsonObject().deepCopy(), src = e.getAsJsonObject();
            JsonArray cats = new JsonArray();
            for (JsonElement ce : cat.getAsJsonArray("categories")) {
                JsonObject c = ce.getAsJsonObject();
                long n = courses.values().stream().filter(x -> s(x, "category_id").equals(s(c, "category_id")) && inBundle(src, x)).count();
                if (n > 0) cats.add(obj("category_id", s(c, "category_id"), "category", s(c, "category"), "course_count", String.valueOf(n)));
            }
            b.remove("category_ids");
            b.add("category", cats);
            b.addProperty("cover_image", MEDIA + s(b, "cover_image"));
            JsonObject own = ownBundle(uid, s(src, "mega_bundle_id"));
            b.addProperty("validity", own == null ? "inactive" : "isactive");
            b.addProperty("expiry_date", own == null ? "" : s(own, "expiry_date"));
            out.add(b);
        }
        return out;
    }

    private JsonObject bundles(String uid) {
        return list(ok("Mega bundles."), bundleViews(uid), "No mega bundles right now.");
    }

    private JsonObject resources(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject ch : chapters.values())
            if (ch.has("resources") && (ch.get("course_chapter_id").getAsString().equals(r.p("course_chapter_id"))
                    || (r.p("course_chapter_id").isEmpty() && s(ch, "course_id").equals(r.p("course_id")))))
                for (JsonElement e : ch.getAsJsonArray("resources")) {
                    JsonObject res = e.getAsJsonObject();
                    out.add(obj("resource_tmp_name", s(res, "resource_tmp_name"), "resource_type", s(res, "resource_type"),
                            "file_resource", MEDIA + s(res, "file"), "course_chapter_id", s(ch, "course_chapter_id")));
                }
        return out.size() == 0 ? fail("No resources for this lecture.") : list(ok("Resources."), out);
    }

    // ---------------------------------------------------------------- quizzes and certificates

    private JsonObject quiz(String uid, Req r) {
        JsonObject c = courses.get(r.p("course_id"));
        if (c == null || !c.has("quiz")) return fail("This course has no quiz.");
        JsonObject q = c.getAsJsonObject("quiz").deepCopy();
        JsonObject res = quizResults.get(uid + "|" + r.p("course_id"));
        q.addProperty("result_percentage", res == null ? "0" : s(res, "result_percentage"));
        return put(ok("Quiz."), "list", q);
    }

    private JsonObject saveQuiz(String uid, Req r) {
        JsonObject c = courses.get(r.p("course_id"));
        if (c == null || !c.has("quiz")) return fail("This course has no quiz.");
        if (!canLearn(uid, c)) return fail("Please enrol in this course first.");
        JsonObject q = c.getAsJsonObject("quiz");
        JsonArray qs = q.getAsJsonArray("questions");
        int right = 0;
        for (int i = 0; r.p.containsKey("question_id[" + i + "]"); i++)
            for (JsonElement e : qs)
                if (s(e.getAsJsonObject(), "id").equals(r.p("question_id[" + i + "]")) && s(e.getAsJsonObject(), "right_answer").equals(r.p("answer[" + i + "]")))
                    right++;
        int pct = qs.size() == 0 ? 0 : right * 100 / qs.size();
        boolean passed = pct >= Double.parseDouble(s(q, "pass_percentage"));
        JsonObject old = quizResults.get(uid + "|" + s(c, "course_id"));
        if (old == null || !s(old, "passed").equals("1") || passed)
            quizResults.put(uid + "|" + s(c, "course_id"), obj("result_percentage", String.valueOf(pct), "passed", passed ? "1" : "0"));
        JsonObject l = obj("id", s(q, "id"), "pass_percentage", s(q, "pass_percentage"), "result_percentage", String.valueOf(pct),
                "quiz_required_for_certificate", s(q, "quiz_required_for_certificate"));
        return put(ok(passed ? "You passed the quiz." : "You did not reach the pass mark."), "list", l);
    }

    private boolean earned(String uid, JsonObject c) {
        JsonObject v = view(uid, c);
        if (!s(v, "is_completed").equals("1") || !s(c, "generate_certificate").equals("1")) return false;
        if (!c.has("quiz") || !s(c.getAsJsonObject("quiz"), "quiz_required_for_certificate").equals("Yes")) return true;
        JsonObject res = quizResults.get(uid + "|" + s(c, "course_id"));
        return res != null && s(res, "passed").equals("1");
    }

    private String certificateUrl(String uid, String cid) {
        return MEDIA + "certificate-" + cid + "-" + uid + ".png";
    }

    private JsonObject certificate(String uid, Req r, boolean issue) {
        JsonObject c = courses.get(r.p("course_id"));
        if (c == null || !earned(uid, c)) return fail("Complete the course first to get its certificate.");
        String url = certificateUrl(uid, s(c, "course_id"));    // the blank preview
        if (issue) {    // drawn with the name typed for it, under a new address (an image cache keeps the preview's)
            url = upload(Media.certificate(r.p("name"), s(c, "course")), "jpg");
            certificates.put(uid + "|" + s(c, "course_id"), url);
        }
        return put(ok(issue ? "Your certificate is ready." : "Certificate."), "list", obj("certificate", url, "name", url));
    }

    private JsonObject myCertificates(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            String issued = certificates.get(uid + "|" + s(c, "course_id"));
            if (issued != null) {
                JsonObject v = view(uid, c);
                list.add(obj("name", issued, "course", s(v, "course"), "description", s(v, "tagline"),
                        "file_img", s(v, "file_img"), "avg_rating", s(v, "avg_rating"), "course_id", s(c, "course_id")));
            }
        }
        return list(ok("Your certificates."), list, "You have not earned a certificate yet.");
    }

    // ---------------------------------------------------------------- learner state

    private JsonObject myCourses(String uid, Req r) {
        List<JsonObject> list = filter(uid, c -> enrolments.containsKey(uid + "|" + s(c, "course_id")));
        list.removeIf(v -> ("1".equals(r.p("favourite")) && !s(v, "in_favourite").equals("1"))
                || ("1".equals(r.p("archive")) && !s(v, "in_archived").equals("1"))
                || ("1".equals(r.p("completed")) && !s(v, "is_completed").equals("1"))
                || ("1".equals(r.p("pending")) && s(v, "is_completed").equals("1")));
        return list(ok("Your courses."), list, "You have no courses here yet.");
    }

    private JsonObject toggle(Set<String> set, String uid, Req r, String added, String removed) {
        if (!courses.containsKey(r.p("course_id"))) return fail("This course is not available.");
        String key = uid + "|" + r.p("course_id");
        boolean now = set.add(key);
        if (!now) set.remove(key);
        return ok(now ? added : removed);
    }

    private JsonObject enrolFree(String uid, Req r) {
        JsonObject c = courses.get(r.p("course_id"));
        if (c == null) return fail("This course is not available.");
        if (!s(c, "visibility_type").equals("free")) return fail("This course is not free. Please add it to your cart.");
        if (!s(users.get(uid), "verified").equals("1")) return fail("Please verify your account before enrolling.");
        if (access(uid, s(c, "course_id")).equals("active")) return fail("You are already enrolled in this course.");
        enrolments.put(uid + "|" + s(c, "course_id"), obj("date", now(), "expiry", date(30, "yyyy-MM-dd"), "in_favourite", "0", "in_archived", "0"));
        notify(uid, "You are enrolled in " + s(c, "course") + ". Happy learning!", "buy_course", s(c, "course_id"));
        return ok("You are enrolled in " + s(c, "course") + " for one month.");
    }

    private JsonObject markChapter(String uid, Req r) {
        JsonObject ch = chapters.get(r.p("course_chapter_id"));
        if (ch == null) return fail("This lecture is not available.");
        if (!canLearn(uid, courses.get(s(ch, "course_id")))) return fail("Please enrol in this course first.");
        return completed.add(uid + "|" + s(ch, "course_chapter_id")) ? ok("Lecture marked as completed.") : ok("This lecture was already completed.");
    }

    private JsonObject flag(String uid, Req r, String field, String on, String off) {
        JsonObject e = enrolments.get(uid + "|" + r.p("course_id"));
        if (e == null) return fail("You are not enrolled in this course.");
        boolean now = !s(e, field).equals("1");
        e.addProperty(field, now ? "1" : "0");
        return ok(now ? on : off);
    }

    private JsonObject rate(JsonObject u, Req r) {
        String uid = s(u, "user_id");
        JsonObject c = courses.get(r.p("course_id"));
        if (c == null) return fail("This course is not available.");
        if (!enrolments.containsKey(uid + "|" + s(c, "course_id"))) return fail("Only enrolled learners can rate this course.");
        double rating;
        try { rating = Double.parseDouble(r.p("rating")); } catch (NumberFormatException e) { rating = 0; }
        if (rating < 1 || rating > 5) return fail("Please give a rating from 1 to 5.");
        if (r.p("review").isEmpty()) return fail("Please write a review.");
        reviews.removeIf(o -> s(o, "user_id").equals(uid) && s(o, "course_id").equals(s(c, "course_id")));
        reviews.add(obj("user_id", uid, "course_id", s(c, "course_id"), "name", (s(u, "name") + " " + s(u, "last_name")).trim(),
                "rating", String.valueOf((int) rating), "review", r.p("review"), "date", now(), "status", "1"));
        return ok("Thank you for your review.");
    }

    private JsonObject reviewList(Req r, boolean instructor, String uid) {
        JsonObject c = courses.get(r.p("course_id"));
        if (c == null) return fail("This course is not available.");
        if (instructor && !s(c, "instructor_id").equals(uid)) return fail("Only the instructor of this course can see this list.");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : courseReviews(s(c, "course_id"), instructor))
            list.add(obj("name", s(o, "name"), "rating", s(o, "rating"), "review", s(o, "review"), "date", s(o, "date"), "status", o.has("status") ? s(o, "status") : "1"));
        return page(list, r, "No reviews yet.");
    }

    private JsonObject questionList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = questions.size() - 1; i >= 0; i--) {
            JsonObject q = questions.get(i);
            if (!s(q, "course_id").equals(r.p("course_id")) || (!r.p("course_section_id").isEmpty() && !s(q, "course_section_id").equals(r.p("course_section_id"))))
                continue;
            JsonObject u = users.get(s(q, "user_id"));
            long n = replies.stream().filter(x -> s(x, "course_qa_id").equals(s(q, "course_qa_id"))).count();
            list.add(obj("course_qa_id", s(q, "course_qa_id"), "course_chapter_id", s(q, "course_chapter_id"), "name", nameOf(u),
                    "profile_pic", s(u, "profile_pic"), "question", s(q, "question"), "description", s(q, "description"),
                    "image", s(q, "image"), "response_count", String.valueOf(n), "created_at", s(q, "created_at")));
        }
        return page(list, r, "No questions yet. Be the first to ask one.");
    }

    private JsonObject addQuestion(String uid, Req r) {
        JsonObject c = courses.get(r.p("course_id"));
        if (c == null) return fail("This course is not available.");
        if (r.p("question").isEmpty()) return fail("Please enter your question.");
        if (!canLearn(uid, c)) return fail("Please enrol in this course to ask a question.");
        byte[] img = r.files.get("image");
        questions.add(obj("course_qa_id", String.valueOf(++seq), "course_id", s(c, "course_id"), "course_chapter_id", r.p("course_chapter_id"),
                "course_section_id", r.p("course_section_id"), "user_id", uid, "question", r.p("question"), "description", r.p("description"),
                "image", img == null ? "" : upload(img, "jpg"), "created_at", now()));
        return ok("Your question has been posted.");
    }

    private JsonObject questionById(String id) {
        for (JsonObject q : questions) if (s(q, "course_qa_id").equals(id)) return q;
        return null;
    }

    private JsonObject replyList(Req r) {
        JsonObject q = questionById(r.p("course_qa_id"));
        if (q == null) return fail("This question is not available.");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : replies)
            if (s(x, "course_qa_id").equals(s(q, "course_qa_id"))) {
                JsonObject u = users.get(s(x, "user_id"));
                list.add(put(obj("name", nameOf(u), "profile_pic", s(u, "profile_pic"), "answer", s(x, "answer"), "created_at", s(x, "created_at")),
                        "attachment", x.get("attachment")));
            }
        JsonObject o = page(list, r, "No replies yet.");
        o.add("question", obj("question", s(q, "question"), "description", s(q, "description"), "image", s(q, "image")));
        return o;
    }

    private JsonObject addReply(String uid, Req r) {
        JsonObject q = questionById(r.p("course_qa_id"));
        if (q == null) return fail("This question is not available.");
        byte[] img = r.files.get("image");
        if (r.p("answer").isEmpty() && img == null) return fail("Please write a reply or attach a picture.");
        JsonArray att = new JsonArray();
        if (img != null) att.add(upload(img, "jpg"));
        replies.add(put(obj("course_qa_id", s(q, "course_qa_id"), "user_id", uid, "answer", r.p("answer"), "created_at", now()), "attachment", att));
        if (!s(q, "user_id").equals(uid))
            notify(s(q, "user_id"), nameOf(users.get(uid)) + " replied to your question \"" + s(q, "question") + "\".",
                    "course_query_reply_from_instructor", s(q, "course_qa_id"));
        return ok("Your reply has been posted.");
    }

    private List<JsonObject> notificationsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--)
            if (s(notifications.get(i), "user_id").equals(uid)) {
                JsonObject n = notifications.get(i).deepCopy();
                n.remove("user_id");
                out.add(n);
            }
        return out;
    }

    private void notify(String uid, String msg, String type, String courseId) {
        if (s(users.get(uid), "notifications").equals("0")) return;
        notifications.add(obj("notification_id", String.valueOf(++seq), "user_id", uid, "msg", msg, "date", now(), "read", "0",
                "type", type, "course_id", courseId));
    }

    private JsonObject readNotification(String uid, Req r) {
        for (JsonObject n : notifications)
            if (s(n, "notification_id").equals(r.p("notification_id")) && s(n, "user_id").equals(uid)) {
                n.addProperty("read", "1");
                return ok("Notification read.");
            }
        return fail("This notification is not available.");
    }

    private JsonObject students(String uid, Req r) {
        JsonObject c = courses.get(r.p("course_id"));
        if (c == null || !s(c, "instructor_id").equals(uid)) return fail("Only the instructor of this course can see its learners.");
        List<JsonObject> list = new ArrayList<>();
        int current = 0;
        for (String k : enrolments.keySet())
            if (k.endsWith("|" + s(c, "course_id"))) {
                String sid = k.substring(0, k.indexOf('|'));
                JsonObject v = view(sid, c);
                if (s(v, "validity").equals("active")) current++;
                list.add(obj("name", nameOf(users.get(sid)), "profile_pic", s(users.get(sid), "profile_pic"),
                        "competed_percentage", s(v, "competed_percentage"), "validity", s(v, "validity")));
            }
        JsonObject o = page(list, r, "No learners have enrolled yet.");
        o.addProperty("current_Student", String.valueOf(current));
        o.addProperty("ex_Student", String.valueOf(list.size() - current));
        return o;
    }

    private JsonObject delegates(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : registrations)
            list.add(obj("name", s(g, "event_user_fname") + " " + s(g, "event_user_lname"), "city", s(g, "event_user_city"),
                    "profile_pic", s(users.get(s(g, "user_id")), "profile_pic")));
        return page(list, r, "No delegates have registered yet.");
    }

    // ---------------------------------------------------------------- events

    private JsonObject eventById(String id) {
        for (JsonElement e : cat.getAsJsonArray("events")) if (s(e.getAsJsonObject(), "event_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject registration(String uid, String eventId) {
        for (JsonObject g : registrations) if (s(g, "user_id").equals(uid) && s(g, "event_id").equals(eventId)) return g;
        for (JsonObject o : orders.values()) if (s(o, "user_id").equals(uid) && s(o, "event_id").equals(eventId) && owned(o)) return o;
        return null;
    }

    private JsonObject eventView(String uid, JsonObject src) {
        JsonObject e = src.deepCopy();
        int start = e.remove("starts_in_days").getAsInt(), hours = e.remove("duration_hours").getAsInt(), close = e.remove("registration_closes_in_days").getAsInt();
        e.addProperty("start_date", date(start, "yyyy-MM-dd") + " 10:00:00");
        e.addProperty("end_date", date(start, "yyyy-MM-dd") + String.format(Locale.US, " %02d:00:00", Math.min(23, 10 + hours)));
        e.addProperty("registartion_last_date", date(close, "yyyy-MM-dd"));
        long taken = registrations.stream().filter(g -> s(g, "event_id").equals(s(src, "event_id"))).count();
        e.addProperty("max_seats", String.valueOf(e.remove("seats").getAsInt() - taken));
        e.addProperty("image", MEDIA + s(e, "image"));
        for (JsonElement sp : e.getAsJsonArray("speakers")) sp.getAsJsonObject().addProperty("photo", MEDIA + s(sp.getAsJsonObject(), "photo"));
        e.addProperty("event_title", s(e, "title"));
        JsonObject g = registration(uid, s(src, "event_id"));
        e.addProperty("is_register", g == null ? "0" : "1");
        for (String k : new String[]{"event_user_fname", "event_user_lname", "event_user_email", "event_user_phone", "transaction_id"})
            e.addProperty(k, g == null ? "" : s(g, k));
        return e;
    }

    private List<JsonObject> events(String uid, String onlyMine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("events"))
            if (onlyMine == null || registration(onlyMine, s(e.getAsJsonObject(), "event_id")) != null) out.add(eventView(uid, e.getAsJsonObject()));
        return out;
    }

    private JsonObject registerFree(JsonObject u, Req r) {
        String uid = s(u, "user_id");
        JsonObject src = eventById(r.p("event_id"));
        if (src == null) return fail("This event is not available.");
        JsonObject e = eventView(uid, src);
        if (!s(e, "type").equals("Free")) return fail("This event is not free. Please pay for your seat.");
        if (s(e, "is_register").equals("1")) return fail("You are already registered for this event.");
        if (s(e, "registartion_last_date").compareTo(today()) < 0) return fail("Registration for this event has closed.");
        if (Integer.parseInt(s(e, "max_seats")) <= 0) return fail("No seats are left for this event.");
        for (String k : new String[]{"event_user_fname", "event_user_lname", "event_user_email", "event_user_phone", "event_user_city"})
            if (r.p(k).isEmpty()) return fail("Please fill in all the registration fields.");
        JsonObject g = obj("user_id", uid, "event_id", s(src, "event_id"), "transaction_id", "FREE-" + (++seq), "date", now());
        for (String k : new String[]{"event_user_fname", "event_user_lname", "event_user_email", "event_user_phone", "event_user_city", "event_user_country"})
            g.addProperty(k, r.p(k));
        registrations.add(g);
        notify(uid, "You are registered for " + s(src, "title") + ". See you on " + s(e, "start_date").substring(0, 10) + ".", "general", "");
        return ok("You are registered for " + s(src, "title") + ".");
    }

    // ---------------------------------------------------------------- promo codes and orders

    private JsonObject promo(String code, String appliesTo) {
        for (JsonElement e : cat.getAsJsonArray("promo_codes")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "code").equalsIgnoreCase(code) && (s(p, "applies_to").equals(appliesTo) || s(p, "applies_to").equals("all"))) return p;
        }
        return null;
    }

    private static JsonObject discount(JsonObject p, double price) {
        double value = Double.parseDouble(s(p, "value"));
        double off = s(p, "discount_type").equals("percentage") ? price * value / 100 : Math.min(value, price);
        return obj("discount_type", s(p, "discount_type"), "discount_percentage", s(p, "value"),
                "discount_amount", String.format(Locale.US, "%.2f", off), "discounted_amount", String.format(Locale.US, "%.2f", price - off));
    }

    private JsonObject cartPromo(Req r) {
        JsonObject p = promo(r.p("code"), "course");
        if (p == null) return fail("This promocode is not valid.");
        String[] ids = r.p("course_ids").split(","), prices = r.p("prices").split(",");
        JsonArray out = new JsonArray();
        for (int i = 0; i < ids.length; i++) {
            JsonObject c = courses.get(ids[i].trim());
            if (c == null || i >= prices.length) { out.add(obj("status", "false", "response_msg", "This course is not available.")); continue; }
            double price;
            try { price = Double.parseDouble(prices[i].trim()); } catch (NumberFormatException e) { price = -1; }
            boolean priced = price == Double.parseDouble(s(c, "final_price")) || price == Double.parseDouble(s(c, "final_price_lifetime"));
            out.add(priced ? put(obj("status", "true", "course_id", s(c, "course_id")), "list", discount(p, price))
                    : obj("status", "false", "response_msg", "The price of this course has changed."));
        }
        return list(ok("Promocode applied."), out);
    }

    private JsonObject eventPromo(Req r) {
        JsonObject e = eventById(r.p("event_id"));
        if (e == null) return fail("This event is not available.");
        JsonObject p = promo(r.p("code"), "event");
        if (p == null) return fail("This promocode is not valid.");
        JsonObject d = discount(p, Double.parseDouble(s(e, "price")));
        d.addProperty("message", "Promocode " + s(p, "code").toUpperCase(Locale.ROOT) + " applied.");
        return put(ok("Promocode applied."), "list", d);
    }

    /** A checkout order, made before the card gateway or web checkout is asked to take the money. */
    private JsonObject order(String uid, String name, Req r) {
        String ref = r.p("merchantRefNumber");
        if (ref.isEmpty()) return fail("The order has no reference number.");
        String amount = r.p("final_amount");
        if (!r.p("event_id").isEmpty() && eventById(r.p("event_id")) == null) return fail("This event is not available.");
        if (!r.p("mega_bundle_id").isEmpty()) {
            JsonObject b = bundleById(r.p("mega_bundle_id"));
            if (b == null) return fail("This mega bundle is not available.");
            amount = s(b, r.p("type").equals("lifetime") ? "final_price_lifetime" : "final_price");
        }
        try { Double.parseDouble(amount); } catch (NumberFormatException e) { return fail("The order amount is not valid."); }
        JsonArray items = new JsonArray();       // the courses the order buys, each with its price
        if (r.p("event_id").isEmpty() && !r.p("items").isEmpty()) {  // cart: items [{name: course id, amount_cents, description: {price, ...}}]; an event order buys the event only
            double sum = 0;
            for (JsonElement e : JsonParser.parseString(r.p("items")).getAsJsonArray()) {
                JsonObject it = e.getAsJsonObject(), d = parse(s(it, "description"));
                if (!courses.containsKey(s(it, "name"))) return fail("A course in this order is not available.");
                sum += it.get("amount_cents").getAsDouble();
                items.add(obj("course_id", s(it, "name"), "amount", s(it, "amount_cents"), "amount_without_discount", s(d, "price_without_discount"),
                        "promo_avail_discount", s(d, "discount_amount"), "promo_code", s(d, "code").equals("0") ? "" : s(d, "code"),
                        "expiry_date", s(d, "expiry_type").equals("lifetime") ? "" : date(365, "yyyy-MM-dd")));
            }
            if (Math.abs(sum - Double.parseDouble(amount)) > 0.01) return fail("The order total does not match the prices of its courses.");
        } else if (!r.p("club_course_id").isEmpty()) {  // combo: course_id[0..n] of the club, for the club's price
            JsonObject club = null;
            for (JsonElement e : cat.getAsJsonArray("clubs")) if (s(e.getAsJsonObject(), "club_course_id").equals(r.p("club_course_id"))) club = e.getAsJsonObject();
            if (club == null) return fail("This combo offer is not available.");
            amount = s(club, "club_price");
            for (int i = 0; r.p.containsKey("course_id[" + i + "]"); i++) {
                if (!club.getAsJsonArray("course_ids").contains(new com.google.gson.JsonPrimitive(r.p("course_id[" + i + "]")))) return fail("A course in this order is not part of the combo.");
                items.add(obj("course_id", r.p("course_id[" + i + "]"), "promo_code", "", "promo_avail_discount", "0", "expiry_date", date(365, "yyyy-MM-dd")));
            }
            if (items.size() == 0) return fail("There is no course left to buy in this combo.");
            for (JsonElement e : items) {
                String share = String.format(Locale.US, "%.2f", Double.parseDouble(amount) / items.size());
                e.getAsJsonObject().addProperty("amount", share);
                e.getAsJsonObject().addProperty("amount_without_discount", share);
            }
        }
        JsonObject o = obj("merchantRefNumber", ref, "user_id", uid, "purpose", name, "amount", amount, "status", "pending", "date", now(),
                "transaction_id", ref, "mega_bundle_id", r.p("mega_bundle_id"), "type", r.p("type"), "event_id", r.p("event_id"));
        for (String k : new String[]{"event_user_fname", "event_user_lname", "event_user_email", "event_user_phone", "event_user_city", "event_user_country"})
            o.addProperty(k, r.p(k));
        o.add("items", items);
        orders.put(ref, o);
        return put(ok("Order created. Please complete the payment."), "list", obj("merchantRefNumber", ref, "amount", amount, "status", "pending"));
    }

    /** Called by the gateway and checkout stand-ins: they decline every payment. */
    synchronized void declined(String ref, String amount) {
        JsonObject o = orders.get(ref);
        if (o != null) o.addProperty("status", "declined");
        System.out.println("stand-in: payment declined for order " + ref + " (" + amount + ")");
    }

    /** The app confirms an order after the gateway's answer: only an order the gateway marked paid enrols the buyer. */
    private JsonObject orderStatus(String uid, Req r) {
        JsonObject o = orders.get(r.p("merchantRefNumber"));
        if (o == null || !s(o, "user_id").equals(uid)) return fail("No order was found for this reference.");
        if (s(o, "status").equals("completed")) return ok("Order confirmed.");
        if (s(o, "status").equals("paid")) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                enrolments.put(uid + "|" + s(it, "course_id"), obj("date", now(), "expiry", s(it, "expiry_date"), "in_favourite", "0", "in_archived", "0"));
                it.addProperty("user_id", uid);
                it.addProperty("transaction_id", s(o, "merchantRefNumber"));
                it.addProperty("transaction_date", now());
            }
            o.addProperty("status", "completed");
            return ok("Order confirmed.");
        }
        return fail(s(o, "status").equals("declined") ? "The card gateway declined the payment for this order."
                : "The payment for this order has not been made yet.");
    }

    /** Course payments: those of the data file and those of completed orders, newest first. */
    private List<JsonObject> payments() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("payments")) out.add(e.getAsJsonObject());
        for (JsonObject o : orders.values())
            if (s(o, "status").equals("completed")) for (JsonElement e : o.getAsJsonArray("items")) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "transaction_date")).reversed());
        return out;
    }

    private JsonObject myPayments(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : payments()) {
            if (!s(p, "user_id").equals(uid)) continue;
            JsonObject c = courses.get(s(p, "course_id")), row = p.deepCopy();
            row.addProperty("course", s(c, "course"));
            row.addProperty("file_img", MEDIA + s(c, "file_img"));
            row.addProperty("validity", s(p, "expiry_date").isEmpty() || s(p, "expiry_date").compareTo(today()) >= 0 ? "active" : "expired");
            out.add(row);
        }
        return list(ok("Your payments."), out, "You have no payments yet.");
    }

    /** An instructor's ledger: the sales of their courses and their sum. */
    private JsonObject ledger(JsonObject me) {
        if (me == null || !s(me, "user_type").equals("instructor")) return fail("The ledger is kept for instructors only.");
        List<JsonObject> out = new ArrayList<>();
        double balance = 0;
        for (JsonObject p : payments()) {
            JsonObject c = courses.get(s(p, "course_id"));
            if (!s(c, "instructor_id").equals(s(me, "user_id"))) continue;
            balance += Double.parseDouble(s(p, "amount"));
            out.add(obj("course", s(c, "course"), "amount", s(p, "amount"), "date", s(p, "transaction_date")));
        }
        JsonObject o = list(ok("Your ledger."), arr(out));
        o.addProperty("balance", String.format(Locale.US, "%.2f", balance));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    String cmsPage(String slug) {
        JsonObject pages = cat.getAsJsonObject("pages");
        return pages.has(slug) ? pages.get(slug).getAsString() : null;
    }

    private String upload(byte[] bytes, String ext) {
        String name = "upload-" + (++seq) + "." + ext;
        uploads.put(name, bytes);
        return MEDIA + name;
    }

    private static String nameOf(JsonObject u) {
        return u == null ? "Former learner" : (s(u, "name") + " " + s(u, "last_name")).trim();
    }

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject put(JsonObject o, String k, JsonElement v) {
        o.add(k, v);
        return o;
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject ok(String msg) {
        return obj("status", "true", "response_msg", msg);
    }

    static JsonObject fail(String msg) {
        return obj("status", "false", "response_msg", msg);
    }

    private static JsonObject list(JsonObject o, JsonArray list) {
        return put(o, "list", list);
    }

    /** A whole list; an empty one answers false with a message (the list screens show it in their empty view). */
    private static JsonObject list(JsonObject o, List<JsonObject> list, String emptyMsg) {
        return list.isEmpty() ? put(fail(emptyMsg), "list", new JsonArray()) : put(o, "list", arr(list));
    }

    /** One page of a list from the request's "offset"; the answer's "offset" is where the next page starts. */
    private static JsonObject page(List<JsonObject> all, Req r, String emptyMsg) {
        int off;
        try { off = Math.max(0, Integer.parseInt(r.p("offset"))); } catch (NumberFormatException e) { off = 0; }
        if (off >= all.size()) {
            JsonObject o = put(fail(off == 0 ? emptyMsg : "No more records."), "list", new JsonArray());
            o.addProperty("offset", String.valueOf(off));
            return o;
        }
        List<JsonObject> part = all.subList(off, Math.min(all.size(), off + PAGE));
        JsonObject o = put(ok("Records found."), "list", arr(part));
        o.addProperty("offset", String.valueOf(off + part.size()));
        return o;
    }

    private static int secondsOf(String hms) {
        String[] p = hms.split(":");
        return p.length != 3 ? 0 : Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String today() {
        return date(0, "yyyy-MM-dd");
    }

    private static String date(int daysFromNow, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysFromNow);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
