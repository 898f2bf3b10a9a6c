/*
 * Supplies a fixed table of countries, each with a lowercase two-letter code, a dialling code as a
 * digit string without a plus sign, and an English display name. getLibraryMasterCountriesEnglish
 * builds a fresh list of JsCCModal entries on every call, so a caller may sort, filter or edit its
 * copy without changing what later calls return. JsCCModal is a plain mutable holder that is read
 * and changed through getters and setters. OnCountrySelectionListener is the callback type that
 * receives one chosen entry. Dialling codes repeat across entries, so a dialling code alone does
 * not identify a single entry.
 */
package com.welnoza.js_utils;

import java.util.ArrayList;

/**
 * Holds only static members and nested types and has no instance state, so nothing needs to be
 * created or initialised before calling getLibraryMasterCountriesEnglish.
 */
public class JsCountryUtils {
    /**
     * @return ArrayList : List of All country with code and country name
     */
    public static ArrayList<JsCCModal> getLibraryMasterCountriesEnglish() {
        // A new list is allocated on each call and filled with the 239 entries below in source
        // order. That order is not strictly alphabetical: "ly" comes first and "is" comes before
        // "in", so a caller that needs sorted output must sort the list itself.
        ArrayList<JsCCModal> allCountriesList = new ArrayList<>();

        // Every entry passes its arguments as two-letter code, dialling code and display name,
        // matching the JsCCModal constructor. All three are strings, so swapping the first two
        // would still compile but would put digits where the letters are expected.
        allCountriesList.add(new JsCCModal("ly", "218", "Libya"));
        allCountriesList.add(new JsCCModal("ad", "376", "Andorra"));
        allCountriesList.add(new JsCCModal("ae", "971", "United Arab Emirates (UAE)"));
        allCountriesList.add(new JsCCModal("af", "93", "Afghanistan"));
        // Dialling code "1" is shared by many entries, among them this one, "ca", "us" and "pr". A
        // scan for the first entry whose phone code equals "1" stops here at "ag", not at "us",
        // because this entry is added earlier.
        allCountriesList.add(new JsCCModal("ag", "1", "Antigua and Barbuda"));
        allCountriesList.add(new JsCCModal("ai", "1", "Anguilla"));
        allCountriesList.add(new JsCCModal("al", "355", "Albania"));
        allCountriesList.add(new JsCCModal("am", "374", "Armenia"));
        allCountriesList.add(new JsCCModal("ao", "244", "Angola"));
        allCountriesList.add(new JsCCModal("aq", "672", "Antarctica"));
        allCountriesList.add(new JsCCModal("ar", "54", "Argentina"));
        allCountriesList.add(new JsCCModal("as", "1", "American Samoa"));
        allCountriesList.add(new JsCCModal("at", "43", "Austria"));
        allCountriesList.add(new JsCCModal("au", "61", "Australia"));
        allCountriesList.add(new JsCCModal("aw", "297", "Aruba"));
        // Shares "358" with "fi", which is added later. A first-match scan on "358" therefore
        // returns Aland Islands rather than Finland.
        allCountriesList.add(new JsCCModal("ax", "358", "Aland Islands"));
        allCountriesList.add(new JsCCModal("az", "994", "Azerbaijan"));
        allCountriesList.add(new JsCCModal("ba", "387", "Bosnia And Herzegovina"));
        allCountriesList.add(new JsCCModal("bb", "1", "Barbados"));
        allCountriesList.add(new JsCCModal("bd", "880", "Bangladesh"));
        allCountriesList.add(new JsCCModal("be", "32", "Belgium"));
        allCountriesList.add(new JsCCModal("bf", "226", "Burkina Faso"));
        allCountriesList.add(new JsCCModal("bg", "359", "Bulgaria"));
        allCountriesList.add(new JsCCModal("bh", "973", "Bahrain"));
        allCountriesList.add(new JsCCModal("bi", "257", "Burundi"));
        allCountriesList.add(new JsCCModal("bj", "229", "Benin"));
        allCountriesList.add(new JsCCModal("bl", "590", "Saint Barth\u00e9lemy"));
        allCountriesList.add(new JsCCModal("bm", "1", "Bermuda"));
        allCountriesList.add(new JsCCModal("bn", "673", "Brunei Darussalam"));
        allCountriesList.add(new JsCCModal("bo", "591", "Bolivia, Plurinational State Of"));
        allCountriesList.add(new JsCCModal("br", "55", "Brazil"));
        allCountriesList.add(new JsCCModal("bs", "1", "Bahamas"));
        allCountriesList.add(new JsCCModal("bt", "975", "Bhutan"));
        allCountriesList.add(new JsCCModal("bw", "267", "Botswana"));
        allCountriesList.add(new JsCCModal("by", "375", "Belarus"));
        allCountriesList.add(new JsCCModal("bz", "501", "Belize"));
        allCountriesList.add(new JsCCModal("ca", "1", "Canada"));
        // Shares "61" with "au" and "cx", so matching on the dialling code alone cannot tell these
        // three entries apart.
        allCountriesList.add(new JsCCModal("cc", "61", "Cocos (keeling) Islands"));
        allCountriesList.add(new JsCCModal("cd", "243", "Congo, The Democratic Republic Of The"));
        allCountriesList.add(new JsCCModal("cf", "236", "Central African Republic"));
        allCountriesList.add(new JsCCModal("cg", "242", "Congo"));
        allCountriesList.add(new JsCCModal("ch", "41", "Switzerland"));
        allCountriesList.add(new JsCCModal("ci", "225", "C\u00f4te D'ivoire"));
        allCountriesList.add(new JsCCModal("ck", "682", "Cook Islands"));
        allCountriesList.add(new JsCCModal("cl", "56", "Chile"));
        allCountriesList.add(new JsCCModal("cm", "237", "Cameroon"));
        allCountriesList.add(new JsCCModal("cn", "86", "China"));
        allCountriesList.add(new JsCCModal("co", "57", "Colombia"));
        allCountriesList.add(new JsCCModal("cr", "506", "Costa Rica"));
        allCountriesList.add(new JsCCModal("cu", "53", "Cuba"));
        allCountriesList.add(new JsCCModal("cv", "238", "Cape Verde"));
        allCountriesList.add(new JsCCModal("cx", "61", "Christmas Island"));
        allCountriesList.add(new JsCCModal("cy", "357", "Cyprus"));
        allCountriesList.add(new JsCCModal("cz", "420", "Czech Republic"));
        allCountriesList.add(new JsCCModal("de", "49", "Germany"));
        allCountriesList.add(new JsCCModal("dj", "253", "Djibouti"));
        allCountriesList.add(new JsCCModal("dk", "45", "Denmark"));
        allCountriesList.add(new JsCCModal("dm", "1", "Dominica"));
        allCountriesList.add(new JsCCModal("do", "1", "Dominican Republic"));
        allCountriesList.add(new JsCCModal("dz", "213", "Algeria"));
        allCountriesList.add(new JsCCModal("ec", "593", "Ecuador"));
        allCountriesList.add(new JsCCModal("ee", "372", "Estonia"));
        allCountriesList.add(new JsCCModal("eg", "20", "Egypt"));
        allCountriesList.add(new JsCCModal("er", "291", "Eritrea"));
        allCountriesList.add(new JsCCModal("es", "34", "Spain"));
        allCountriesList.add(new JsCCModal("et", "251", "Ethiopia"));
        allCountriesList.add(new JsCCModal("fi", "358", "Finland"));
        allCountriesList.add(new JsCCModal("fj", "679", "Fiji"));
        allCountriesList.add(new JsCCModal("fk", "500", "Falkland Islands (malvinas)"));
        allCountriesList.add(new JsCCModal("fm", "691", "Micronesia, Federated States Of"));
        allCountriesList.add(new JsCCModal("fo", "298", "Faroe Islands"));
        allCountriesList.add(new JsCCModal("fr", "33", "France"));
        allCountriesList.add(new JsCCModal("ga", "241", "Gabon"));
        // "44" is also used by "im" and "je". Because "gb" is added first, a first-match scan on
        // "44" yields United Kingdom.
        allCountriesList.add(new JsCCModal("gb", "44", "United Kingdom"));
        allCountriesList.add(new JsCCModal("gd", "1", "Grenada"));
        allCountriesList.add(new JsCCModal("ge", "995", "Georgia"));
        allCountriesList.add(new JsCCModal("gf", "594", "French Guyana"));
        allCountriesList.add(new JsCCModal("gh", "233", "Ghana"));
        allCountriesList.add(new JsCCModal("gi", "350", "Gibraltar"));
        allCountriesList.add(new JsCCModal("gl", "299", "Greenland"));
        allCountriesList.add(new JsCCModal("gm", "220", "Gambia"));
        allCountriesList.add(new JsCCModal("gn", "224", "Guinea"));
        allCountriesList.add(new JsCCModal("gp", "590", "Guadeloupe"));
        allCountriesList.add(new JsCCModal("gq", "240", "Equatorial Guinea"));
        allCountriesList.add(new JsCCModal("gr", "30", "Greece"));
        allCountriesList.add(new JsCCModal("gt", "502", "Guatemala"));
        allCountriesList.add(new JsCCModal("gu", "1", "Guam"));
        allCountriesList.add(new JsCCModal("gw", "245", "Guinea-bissau"));
        allCountriesList.add(new JsCCModal("gy", "592", "Guyana"));
        allCountriesList.add(new JsCCModal("hk", "852", "Hong Kong"));
        allCountriesList.add(new JsCCModal("hn", "504", "Honduras"));
        allCountriesList.add(new JsCCModal("hr", "385", "Croatia"));
        allCountriesList.add(new JsCCModal("ht", "509", "Haiti"));
        allCountriesList.add(new JsCCModal("hu", "36", "Hungary"));
        allCountriesList.add(new JsCCModal("id", "62", "Indonesia"));
        allCountriesList.add(new JsCCModal("ie", "353", "Ireland"));
        allCountriesList.add(new JsCCModal("il", "972", "Israel"));
        allCountriesList.add(new JsCCModal("im", "44", "Isle Of Man"));
        allCountriesList.add(new JsCCModal("is", "354", "Iceland"));
        allCountriesList.add(new JsCCModal("in", "91", "India"));
        allCountriesList.add(new JsCCModal("io", "246", "British Indian Ocean Territory"));
        allCountriesList.add(new JsCCModal("iq", "964", "Iraq"));
        allCountriesList.add(new JsCCModal("ir", "98", "Iran, Islamic Republic Of"));
        allCountriesList.add(new JsCCModal("it", "39", "Italy"));
        allCountriesList.add(new JsCCModal("je", "44", "Jersey "));
        allCountriesList.add(new JsCCModal("jm", "1", "Jamaica"));
        allCountriesList.add(new JsCCModal("jo", "962", "Jordan"));
        allCountriesList.add(new JsCCModal("jp", "81", "Japan"));
        allCountriesList.add(new JsCCModal("ke", "254", "Kenya"));
        allCountriesList.add(new JsCCModal("kg", "996", "Kyrgyzstan"));
        allCountriesList.add(new JsCCModal("kh", "855", "Cambodia"));
        allCountriesList.add(new JsCCModal("ki", "686", "Kiribati"));
        allCountriesList.add(new JsCCModal("km", "269", "Comoros"));
        allCountriesList.add(new JsCCModal("kn", "1", "Saint Kitts and Nevis"));
        allCountriesList.add(new JsCCModal("kp", "850", "North Korea"));
        allCountriesList.add(new JsCCModal("kr", "82", "South Korea"));
        allCountriesList.add(new JsCCModal("kw", "965", "Kuwait"));
        allCountriesList.add(new JsCCModal("ky", "1", "Cayman Islands"));
        // "7" is shared with "ru". Because "kz" appears earlier, a first-match scan on "7" returns
        // Kazakhstan rather than Russian Federation.
        allCountriesList.add(new JsCCModal("kz", "7", "Kazakhstan"));
        allCountriesList.add(new JsCCModal("la", "856", "Lao People's Democratic Republic"));
        allCountriesList.add(new JsCCModal("lb", "961", "Lebanon"));
        allCountriesList.add(new JsCCModal("lc", "1", "Saint Lucia"));
        allCountriesList.add(new JsCCModal("li", "423", "Liechtenstein"));
        allCountriesList.add(new JsCCModal("lk", "94", "Sri Lanka"));
        allCountriesList.add(new JsCCModal("lr", "231", "Liberia"));
        allCountriesList.add(new JsCCModal("ls", "266", "Lesotho"));
        allCountriesList.add(new JsCCModal("lt", "370", "Lithuania"));
        allCountriesList.add(new JsCCModal("lu", "352", "Luxembourg"));
        allCountriesList.add(new JsCCModal("lv", "371", "Latvia"));
        allCountriesList.add(new JsCCModal("ma", "212", "Morocco"));
        allCountriesList.add(new JsCCModal("mc", "377", "Monaco"));
        allCountriesList.add(new JsCCModal("md", "373", "Moldova, Republic Of"));
        allCountriesList.add(new JsCCModal("me", "382", "Montenegro"));
        allCountriesList.add(new JsCCModal("mf", "590", "Saint Martin"));
        allCountriesList.add(new JsCCModal("mg", "261", "Madagascar"));
        allCountriesList.add(new JsCCModal("mh", "692", "Marshall Islands"));
        allCountriesList.add(new JsCCModal("mk", "389", "Macedonia, The Former Yugoslav Republic Of"));
        allCountriesList.add(new JsCCModal("ml", "223", "Mali"));
        allCountriesList.add(new JsCCModal("mm", "95", "Myanmar"));
        allCountriesList.add(new JsCCModal("mn", "976", "Mongolia"));
        allCountriesList.add(new JsCCModal("mo", "853", "Macao"));
        allCountriesList.add(new JsCCModal("mp", "1", "Northern Mariana Islands"));
        allCountriesList.add(new JsCCModal("mq", "596", "Martinique"));
        allCountriesList.add(new JsCCModal("mr", "222", "Mauritania"));
        allCountriesList.add(new JsCCModal("ms", "1", "Montserrat"));
        allCountriesList.add(new JsCCModal("mt", "356", "Malta"));
        allCountriesList.add(new JsCCModal("mu", "230", "Mauritius"));
        allCountriesList.add(new JsCCModal("mv", "960", "Maldives"));
        allCountriesList.add(new JsCCModal("mw", "265", "Malawi"));
        allCountriesList.add(new JsCCModal("mx", "52", "Mexico"));
        allCountriesList.add(new JsCCModal("my", "60", "Malaysia"));
        allCountriesList.add(new JsCCModal("mz", "258", "Mozambique"));
        allCountriesList.add(new JsCCModal("na", "264", "Namibia"));
        allCountriesList.add(new JsCCModal("nc", "687", "New Caledonia"));
        allCountriesList.add(new JsCCModal("ne", "227", "Niger"));
        // Shares "672" with "aq", so both Antarctica and Norfolk Islands carry the same dialling
        // code.
        allCountriesList.add(new JsCCModal("nf", "672", "Norfolk Islands"));
        allCountriesList.add(new JsCCModal("ng", "234", "Nigeria"));
        allCountriesList.add(new JsCCModal("ni", "505", "Nicaragua"));
        allCountriesList.add(new JsCCModal("nl", "31", "Netherlands"));
        allCountriesList.add(new JsCCModal("no", "47", "Norway"));
        allCountriesList.add(new JsCCModal("np", "977", "Nepal"));
        allCountriesList.add(new JsCCModal("nr", "674", "Nauru"));
        allCountriesList.add(new JsCCModal("nu", "683", "Niue"));
        allCountriesList.add(new JsCCModal("nz", "64", "New Zealand"));
        allCountriesList.add(new JsCCModal("om", "968", "Oman"));
        allCountriesList.add(new JsCCModal("pa", "507", "Panama"));
        allCountriesList.add(new JsCCModal("pe", "51", "Peru"));
        allCountriesList.add(new JsCCModal("pf", "689", "French Polynesia"));
        allCountriesList.add(new JsCCModal("pg", "675", "Papua New Guinea"));
        allCountriesList.add(new JsCCModal("ph", "63", "Philippines"));
        allCountriesList.add(new JsCCModal("pk", "92", "Pakistan"));
        allCountriesList.add(new JsCCModal("pl", "48", "Poland"));
        allCountriesList.add(new JsCCModal("pm", "508", "Saint Pierre And Miquelon"));
        allCountriesList.add(new JsCCModal("pn", "870", "Pitcairn"));
        allCountriesList.add(new JsCCModal("pr", "1", "Puerto Rico"));
        allCountriesList.add(new JsCCModal("ps", "970", "Palestine"));
        allCountriesList.add(new JsCCModal("pt", "351", "Portugal"));
        allCountriesList.add(new JsCCModal("pw", "680", "Palau"));
        allCountriesList.add(new JsCCModal("py", "595", "Paraguay"));
        allCountriesList.add(new JsCCModal("qa", "974", "Qatar"));
        allCountriesList.add(new JsCCModal("re", "262", "R\u00e9union"));
        allCountriesList.add(new JsCCModal("ro", "40", "Romania"));
        allCountriesList.add(new JsCCModal("rs", "381", "Serbia"));
        allCountriesList.add(new JsCCModal("ru", "7", "Russian Federation"));
        allCountriesList.add(new JsCCModal("rw", "250", "Rwanda"));
        allCountriesList.add(new JsCCModal("sa", "966", "Saudi Arabia"));
        allCountriesList.add(new JsCCModal("sb", "677", "Solomon Islands"));
        allCountriesList.add(new JsCCModal("sc", "248", "Seychelles"));
        allCountriesList.add(new JsCCModal("sd", "249", "Sudan"));
        allCountriesList.add(new JsCCModal("se", "46", "Sweden"));
        allCountriesList.add(new JsCCModal("sg", "65", "Singapore"));
        allCountriesList.add(new JsCCModal("sh", "290", "Saint Helena, Ascension And Tristan Da Cunha"));
        allCountriesList.add(new JsCCModal("si", "386", "Slovenia"));
        allCountriesList.add(new JsCCModal("sk", "421", "Slovakia"));
        allCountriesList.add(new JsCCModal("sl", "232", "Sierra Leone"));
        allCountriesList.add(new JsCCModal("sm", "378", "San Marino"));
        allCountriesList.add(new JsCCModal("sn", "221", "Senegal"));
        allCountriesList.add(new JsCCModal("so", "252", "Somalia"));
        allCountriesList.add(new JsCCModal("sr", "597", "Suriname"));
        allCountriesList.add(new JsCCModal("st", "239", "Sao Tome And Principe"));
        allCountriesList.add(new JsCCModal("sv", "503", "El Salvador"));
        allCountriesList.add(new JsCCModal("sx", "1", "Sint Maarten"));
        allCountriesList.add(new JsCCModal("sy", "963", "Syrian Arab Republic"));
        allCountriesList.add(new JsCCModal("sz", "268", "Swaziland"));
        allCountriesList.add(new JsCCModal("tc", "1", "Turks and Caicos Islands"));
        allCountriesList.add(new JsCCModal("td", "235", "Chad"));
        allCountriesList.add(new JsCCModal("tg", "228", "Togo"));
        allCountriesList.add(new JsCCModal("th", "66", "Thailand"));
        allCountriesList.add(new JsCCModal("tj", "992", "Tajikistan"));
        allCountriesList.add(new JsCCModal("tk", "690", "Tokelau"));
        allCountriesList.add(new JsCCModal("tl", "670", "Timor-leste"));
        allCountriesList.add(new JsCCModal("tm", "993", "Turkmenistan"));
        allCountriesList.add(new JsCCModal("tn", "216", "Tunisia"));
        allCountriesList.add(new JsCCModal("to", "676", "Tonga"));
        allCountriesList.add(new JsCCModal("tr", "90", "Turkey"));
        allCountriesList.add(new JsCCModal("tt", "1", "Trinidad & Tobago"));
        allCountriesList.add(new JsCCModal("tv", "688", "Tuvalu"));
        allCountriesList.add(new JsCCModal("tw", "886", "Taiwan"));
        allCountriesList.add(new JsCCModal("tz", "255", "Tanzania, United Republic Of"));
        allCountriesList.add(new JsCCModal("ua", "380", "Ukraine"));
        allCountriesList.add(new JsCCModal("ug", "256", "Uganda"));
        // Every two-letter code in this list is stored in lowercase. A caller comparing input with
        // String.equals must lowercase it first, because "US" does not equal "us".
        allCountriesList.add(new JsCCModal("us", "1", "United States"));
        allCountriesList.add(new JsCCModal("uy", "598", "Uruguay"));
        allCountriesList.add(new JsCCModal("uz", "998", "Uzbekistan"));
        allCountriesList.add(new JsCCModal("va", "379", "Holy See (vatican City State)"));
        allCountriesList.add(new JsCCModal("vc", "1", "Saint Vincent & The Grenadines"));
        allCountriesList.add(new JsCCModal("ve", "58", "Venezuela, Bolivarian Republic Of"));
        allCountriesList.add(new JsCCModal("vg", "1", "British Virgin Islands"));
        allCountriesList.add(new JsCCModal("vi", "1", "US Virgin Islands"));
        allCountriesList.add(new JsCCModal("vn", "84", "Viet Nam"));
        allCountriesList.add(new JsCCModal("vu", "678", "Vanuatu"));
        allCountriesList.add(new JsCCModal("wf", "681", "Wallis And Futuna"));
        allCountriesList.add(new JsCCModal("ws", "685", "Samoa"));
        allCountriesList.add(new JsCCModal("xk", "383", "Kosovo"));
        allCountriesList.add(new JsCCModal("ye", "967", "Yemen"));
        // Shares "262" with "re". Any lookup keyed by dialling code must expect several matches
        // here as well.
        allCountriesList.add(new JsCCModal("yt", "262", "Mayotte"));
        allCountriesList.add(new JsCCModal("za", "27", "South Africa"));
        allCountriesList.add(new JsCCModal("zm", "260", "Zambia"));
        allCountriesList.add(new JsCCModal("zw", "263", "Zimbabwe"));

        // The caller owns the returned list. Since it is rebuilt on every call, each call
        // allocates 239 new JsCCModal objects; a caller that needs the table often can keep its
        // own reference instead.
        return allCountriesList;
    }


    /**
     * A mutable holder for one country. It does not override equals or hashCode, so two instances
     * with identical strings compare unequal and act as distinct keys in a HashMap or HashSet.
     */
    public static class JsCCModal {
        /**
         * The "" initialisers never survive construction, because the only constructor assigns all
         * three fields. A null argument is stored as null and returned by the getter. The fields
         * are package-private, so classes in com.welnoza.js_utils can read and write them directly
         * without the accessors.
         */
        String nameCode = "";
        String phoneCode = "";
        String name = "";


        /**
         * The parameter order is two-letter code, then dialling code, then display name, and the
         * list above relies on exactly that order.
         */
        public JsCCModal(String nameCode, String phoneCode, String name) {
            this.nameCode = nameCode;
            this.phoneCode = phoneCode;
            this.name = name;
        }

        public String getNameCode() {
            return nameCode;
        }

        /**
         * Setters change only this instance. Because every call to
         * getLibraryMasterCountriesEnglish creates new instances, an edit made here never appears
         * in a later list.
         */
        public void setNameCode(String nameCode) {
            this.nameCode = nameCode;
        }

        /**
         * The dialling code carries no plus sign. To display "+91" for India, a caller prepends
         * "+" to the stored "91".
         */
        public String getPhoneCode() {
            return phoneCode;
        }

        public void setPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
        }

        /**
         * The display name can contain commas and parentheses, as in "Congo, The Democratic
         * Republic Of The", so splitting a name on commas does not produce separate country names.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Hands one picked entry to a receiver. The receiver gets the JsCCModal instance itself, not a
     * copy, so any setter it calls changes the same object that still sits in the sender's list.
     */
    public interface OnCountrySelectionListener {
        /**
         * @param cCModal : Country modal class
         */
        void onCountryPick(JsCCModal cCModal);
    }
}
