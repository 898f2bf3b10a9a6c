/*
 * Gson data holder for one chapter resource, filled from the "list" array of the chapter-resources
 * response. Each SerializedName maps a JSON key to its field, and a field stays null when its key
 * is absent. @Expose matters only if the Gson instance is built to require it.
 */
package com.welnoza.module.videoplay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourcesModal {
    @SerializedName("resource_tmp_name")
    @Expose
    private String resource_tmp_name;

    @SerializedName("resource_type")
    @Expose
    private String resource_type;

    @SerializedName("file_resource")
    @Expose
    private String file_resource;

    @SerializedName("course_chapter_id")
    @Expose
    private String course_chapter_id;

    public String getResource_tmp_name() {
        return resource_tmp_name;
    }

    public void setResource_tmp_name(String resource_tmp_name) {
        this.resource_tmp_name = resource_tmp_name;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    /**
     * ResourcesAdapter parses this value as a URI when the row is tapped.
     */
    public String getFile_resource() {
        return file_resource;
    }

    public void setFile_resource(String file_resource) {
        this.file_resource = file_resource;
    }

    public String getCourse_chapter_id() {
        return course_chapter_id;
    }

    public void setCourse_chapter_id(String course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }
}
