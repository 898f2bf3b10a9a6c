/*
 * Holds one event's details and speakers, and for the user's own registrations also the
 * registrant's name, email, phone and transaction id. Every field is a string or a list, and there
 * are no setters, so an instance keeps the values it was parsed with.
 */
package com.welnoza.module.mdsevent;

import java.util.List;

/**
 * Gson model for one event, also used for the user's own registrations (the event_user_* fields and
 * transaction_id). type is "Free" for free events; is_register is "1" once the user is registered.
 * Passed between screens as JSON.
 */
public class EventModal {

    private String event_id;
    /**
     * title and event_title are separate keys. Neither falls back to the other here, so either may
     * be null depending on the reply.
     */
    private String title;
    private String event_title;
    private String description;
    private String image;
    private String type;
    /**
     * Price as text. It is never parsed in this class, so callers format or convert it themselves.
     */
    private String price;
    /**
     * Seat count as text. Callers must parse it before doing any arithmetic with it.
     */
    private String max_seats;
    private String venue_name;
    private String start_date;
    private String end_date;
    private String registartion_last_date;
    private String is_register;
    private String event_user_fname;
    private String event_user_lname;
    private String event_user_email;
    private String event_user_phone;
    private String transaction_id;
    /**
     * The List interface is enough here because the object moves as JSON text, with no Java
     * serialization involved.
     */
    private List<String> what_i_learn;
    private List<Speakers> speakers;

    public String getEvent_id() {
        return event_id;
    }

    public String getTitle() {
        return title;
    }

    public String getEvent_title() {
        return event_title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getMax_seats() {
        return max_seats;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getRegistartion_last_date() {
        return registartion_last_date;
    }

    public String getIs_register() {
        return is_register;
    }

    public String getEvent_user_fname() {
        return event_user_fname;
    }

    public String getEvent_user_lname() {
        return event_user_lname;
    }

    public String getEvent_user_email() {
        return event_user_email;
    }

    public String getEvent_user_phone() {
        return event_user_phone;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public List<String> getWhat_i_learn() {
        return what_i_learn;
    }

    public List<Speakers> getSpeakers() {
        return speakers;
    }

    /**
     * One speaker of the event; sent to the speaker screen as JSON.
     */
    public static class Speakers {

        /**
         * A key missing from a speaker's JSON leaves that field null.
         */
        private String name;
        private String designation;
        private String photo;
        private String bio;

        public String getName() {
            return name;
        }

        public String getDesignation() {
            return designation;
        }

        public String getPhoto() {
            return photo;
        }

        public String getBio() {
            return bio;
        }
    }
}
