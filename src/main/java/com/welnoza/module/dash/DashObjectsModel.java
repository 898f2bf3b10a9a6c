/*
 * Holds one course record, with nearly every value kept as a string, and lets it travel inside a
 * Parcel. writeToParcel writes the 35 string fields first and then five nested values as
 * Serializable objects. The Parcel constructor reads them back in the same sequence, so adding,
 * removing or reordering a field means changing both methods the same way. The nested types are
 * plain Serializable holders, which lets the instructor, rating and curriculum data each go
 * through a single writeSerializable call. Only the four in_* flags and a chapter's file_chapter
 * have setters.
 */
package com.welnoza.module.dash;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model for a course (and, in category sections, a category). Flags such as is_purchased, in_like
 * or generate_certificate are "1" or "0"; prices, ratings and counts are kept as the server's text.
 * Parcelable so DashModel and DashClubModel can carry it.
 */
public class DashObjectsModel implements Parcelable {

    private String course_id;
    private String course;
    private String category;
    private String category_id;
    private String sub_category_id;
    private String image;
    private String description;
    private String tagline;
    private String requirements;
    private String file;
    private String file_img;
    private String instructor_id;
    private String instructor_name;
    /**
     * Average rating as text. Callers that compare or format it must parse it themselves.
     */
    private String avg_rating;
    private String total_rating;
    private String enrolled_student;
    private String original_price;
    private String final_price;
    private String original_price_lifetime;
    private String final_price_lifetime;
    private String visibility_type;
    private String validity;
    private String is_purchased;
    private String is_completed;
    private String is_reviewed;
    private String is_certificate;
    private String generate_certificate;
    /**
     * Completion percentage as text. The field name must stay exactly as spelt, because it matches
     * the JSON key.
     */
    private String competed_percentage;
    private String total_chapter;
    /**
     * Parsed independently of course_include.total_hours. Nothing here keeps the two in step.
     */
    private String total_hours;
    private String allow_all_chapter;
    /**
     * This flag and the other three in_* flags have setters, so a caller can change them on an
     * existing object. A change lasts through parceling, because writeToParcel writes the current
     * values.
     */
    private String in_like;
    private String in_whishlist;
    private String in_favourite;
    private String in_archived;
    /**
     * Declared as ArrayList rather than List so it can go straight into writeSerializable, since
     * ArrayList is Serializable.
     */
    private ArrayList<String> what_i_learn;
    /**
     * This field and the three after it are nested objects. A key missing from the JSON leaves the
     * field null, and writeSerializable and readSerializable carry that null through the Parcel.
     */
    private CreatedBy created_by;
    private CourseInclude course_include;
    private FiveRatings five_ratings;
    /**
     * The curriculum tree: each Sections holds its Chapter list, and each Chapter may hold a
     * Video. Every level is Serializable, so the whole tree is written as one value.
     */
    private ArrayList<Sections> sections;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse() {
        return course;
    }

    public String getCategory() {
        return category;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getTagline() {
        return tagline;
    }

    public String getRequirements() {
        return requirements;
    }

    public String getFile() {
        return file;
    }

    public String getFile_img() {
        return file_img;
    }

    public String getInstructor_id() {
        return instructor_id;
    }

    public String getInstructor_name() {
        return instructor_name;
    }

    public String getAvg_rating() {
        return avg_rating;
    }

    public String getTotal_rating() {
        return total_rating;
    }

    public String getEnrolled_student() {
        return enrolled_student;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public String getOriginal_price_lifetime() {
        return original_price_lifetime;
    }

    public String getFinal_price_lifetime() {
        return final_price_lifetime;
    }

    public String getVisibility_type() {
        return visibility_type;
    }

    public String getValidity() {
        return validity;
    }

    public String getIs_purchased() {
        return is_purchased;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public String getIs_reviewed() {
        return is_reviewed;
    }

    public String getIs_certificate() {
        return is_certificate;
    }

    public String getGenerate_certificate() {
        return generate_certificate;
    }

    public String getCompeted_percentage() {
        return competed_percentage;
    }

    public String getTotal_chapter() {
        return total_chapter;
    }

    public String getTotal_hours() {
        return total_hours;
    }

    public String getAllow_all_chapter() {
        return allow_all_chapter;
    }

    public String getIn_like() {
        return in_like;
    }

    public void setIn_like(String in_like) {
        this.in_like = in_like;
    }

    public String getIn_whishlist() {
        return in_whishlist;
    }

    public void setIn_whishlist(String in_whishlist) {
        this.in_whishlist = in_whishlist;
    }

    public String getIn_favourite() {
        return in_favourite;
    }

    public void setIn_favourite(String in_favourite) {
        this.in_favourite = in_favourite;
    }

    public String getIn_archived() {
        return in_archived;
    }

    public void setIn_archived(String in_archived) {
        this.in_archived = in_archived;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this model.
     */
    public ArrayList<String> getWhat_i_learn() {
        return what_i_learn;
    }

    public CreatedBy getCreated_by() {
        return created_by;
    }

    public CourseInclude getCourse_include() {
        return course_include;
    }

    public FiveRatings getFive_ratings() {
        return five_ratings;
    }

    public ArrayList<Sections> getSections() {
        return sections;
    }

    /**
     * Parcelable needs this static field. createFromParcel hands the Parcel to the reading
     * constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<DashObjectsModel> CREATOR = new Creator<DashObjectsModel>() {
        @Override
        public DashObjectsModel createFromParcel(Parcel in) {
            return new DashObjectsModel(in);
        }

        @Override
        public DashObjectsModel[] newArray(int size) {
            return new DashObjectsModel[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. The nested objects travel as
     * Serializable values.
     */
    @SuppressWarnings("unchecked")
    protected DashObjectsModel(Parcel in) {
        // writeString accepts null and readString returns it, so a field that was absent in the
        // JSON is still null after the round trip.
        course_id = in.readString();
        course = in.readString();
        category = in.readString();
        category_id = in.readString();
        sub_category_id = in.readString();
        image = in.readString();
        description = in.readString();
        tagline = in.readString();
        requirements = in.readString();
        file = in.readString();
        file_img = in.readString();
        instructor_id = in.readString();
        instructor_name = in.readString();
        avg_rating = in.readString();
        total_rating = in.readString();
        enrolled_student = in.readString();
        original_price = in.readString();
        final_price = in.readString();
        original_price_lifetime = in.readString();
        final_price_lifetime = in.readString();
        visibility_type = in.readString();
        validity = in.readString();
        is_purchased = in.readString();
        is_completed = in.readString();
        is_reviewed = in.readString();
        is_certificate = in.readString();
        generate_certificate = in.readString();
        competed_percentage = in.readString();
        total_chapter = in.readString();
        total_hours = in.readString();
        allow_all_chapter = in.readString();
        in_like = in.readString();
        in_whishlist = in.readString();
        in_favourite = in.readString();
        in_archived = in.readString();
        // readSerializable returns a plain Serializable, hence the casts and the unchecked-warning
        // annotation. These five reads must follow the 35 string reads, as they were written.
        what_i_learn = (ArrayList<String>) in.readSerializable();
        created_by = (CreatedBy) in.readSerializable();
        course_include = (CourseInclude) in.readSerializable();
        five_ratings = (FiveRatings) in.readSerializable();
        sections = (ArrayList<Sections>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the format on the wire. Writing a field here without reading it at the
        // same place in the constructor shifts every later value into the wrong field.
        dest.writeString(course_id);
        dest.writeString(course);
        dest.writeString(category);
        dest.writeString(category_id);
        dest.writeString(sub_category_id);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(tagline);
        dest.writeString(requirements);
        dest.writeString(file);
        dest.writeString(file_img);
        dest.writeString(instructor_id);
        dest.writeString(instructor_name);
        dest.writeString(avg_rating);
        dest.writeString(total_rating);
        dest.writeString(enrolled_student);
        dest.writeString(original_price);
        dest.writeString(final_price);
        dest.writeString(original_price_lifetime);
        dest.writeString(final_price_lifetime);
        dest.writeString(visibility_type);
        dest.writeString(validity);
        dest.writeString(is_purchased);
        dest.writeString(is_completed);
        dest.writeString(is_reviewed);
        dest.writeString(is_certificate);
        dest.writeString(generate_certificate);
        dest.writeString(competed_percentage);
        dest.writeString(total_chapter);
        dest.writeString(total_hours);
        dest.writeString(allow_all_chapter);
        dest.writeString(in_like);
        dest.writeString(in_whishlist);
        dest.writeString(in_favourite);
        dest.writeString(in_archived);
        // Java serialization writes each nested object with everything it references, for example
        // sections with all their chapters and videos, instead of writing each field one by one.
        dest.writeSerializable(what_i_learn);
        dest.writeSerializable(created_by);
        dest.writeSerializable(course_include);
        dest.writeSerializable(five_ratings);
        dest.writeSerializable(sections);
    }

    /**
     * Nothing written holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The course's instructor with their totals.
     */
    public static class CreatedBy implements Serializable {

        private String name;
        private String profile_pic;
        private String rating;
        /**
         * Unlike most counts in this model, students and courses are JSON numbers. A missing key
         * leaves them at 0.
         */
        private int students;
        private int courses;

        public String getName() {
            return name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getRating() {
            return rating;
        }

        public int getStudents() {
            return students;
        }

        public int getCourses() {
            return courses;
        }
    }

    /**
     * What the course includes: total_hours is "HH:mm:ss"; the others are display texts.
     */
    public static class CourseInclude implements Serializable {

        private String total_hours;
        private String support_files;
        private String access;
        private String certificate;

        public String getTotal_hours() {
            return total_hours;
        }

        public String getSupport_files() {
            return support_files;
        }

        public String getAccess() {
            return access;
        }

        public String getCertificate() {
            return certificate;
        }
    }

    /**
     * Share of reviews per star count, one to five.
     */
    public static class FiveRatings implements Serializable {

        /**
         * A star level absent from the JSON leaves its field null, so callers need a null check
         * before calling getPer().
         */
        private StarShare one;
        private StarShare two;
        private StarShare three;
        private StarShare four;
        private StarShare five;

        public StarShare getOne() {
            return one;
        }

        public StarShare getTwo() {
            return two;
        }

        public StarShare getThree() {
            return three;
        }

        public StarShare getFour() {
            return four;
        }

        public StarShare getFive() {
            return five;
        }
    }

    /**
     * per is the percentage of reviews with this many stars, as text.
     */
    public static class StarShare implements Serializable {

        private String per;

        public String getPer() {
            return per;
        }
    }

    /**
     * One section of the curriculum with its chapters.
     */
    public static class Sections implements Serializable {

        private String course_section_id;
        private String section_name;
        /**
         * Named in the singular to match its JSON key, though it holds every chapter of the
         * section.
         */
        private ArrayList<Chapter> chapter;

        public String getCourse_section_id() {
            return course_section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public ArrayList<Chapter> getChapter() {
            return chapter;
        }
    }

    /**
     * One chapter (lecture). file_type tells video from other material; is_free, is_locked,
         * is_completed and is_resources are "1" or "0".
     */
    public static class Chapter implements Serializable {

        /**
         * Chapters built by the four-argument constructor fill only this field and three others.
         * Parsed chapters can fill all of them.
         */
        private String course_chapter_id;
        private String chapter_name;
        private String file_chapter;
        private String file_type;
        private String text_material;
        private String is_free;
        private String is_locked;
        private String is_completed;
        private String is_resources;
        /**
         * Null for a chapter built from a stored download row, and for any chapter whose JSON has
         * no video object.
         */
        private Video video;

        /**
         * Rebuilds a chapter from a stored download row so the download can be resumed.
         */
        public Chapter(String file_chapter, String file_type, String chapter_name, String course_chapter_id) {
            // Only the four values a stored row keeps are restored. text_material, the four flags
            // and video stay null, so code handling such a chapter must not rely on them.
            this.file_chapter = file_chapter;
            this.file_type = file_type;
            this.chapter_name = chapter_name;
            this.course_chapter_id = course_chapter_id;
        }

        public String getCourse_chapter_id() {
            return course_chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public String getFile_chapter() {
            return file_chapter;
        }

        /**
         * The only chapter field that can change after creation, which lets a caller point an
         * existing chapter at a different file.
         */
        public void setFile_chapter(String file_chapter) {
            this.file_chapter = file_chapter;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getText_material() {
            return text_material;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getIs_locked() {
            return is_locked;
        }

        public String getIs_completed() {
            return is_completed;
        }

        public String getIs_resources() {
            return is_resources;
        }

        public Video getVideo() {
            return video;
        }
    }

    /**
     * Addresses and sizes of a video in 360p, 480p and 720p.
     */
    public static class Video implements Serializable {

        /**
         * Each quality has its own address and size, both as text. A quality the server leaves out
         * leaves both of its fields null.
         */
        private String video360;
        private String video480;
        private String video720;
        private String size360;
        private String size480;
        private String size720;

        public String getVideo360() {
            return video360;
        }

        public String getVideo480() {
            return video480;
        }

        public String getVideo720() {
            return video720;
        }

        public String getSize360() {
            return size360;
        }

        public String getSize480() {
            return size480;
        }

        public String getSize720() {
            return size720;
        }
    }
}
