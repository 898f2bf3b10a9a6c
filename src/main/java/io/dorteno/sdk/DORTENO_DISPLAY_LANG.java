/*
 * Languages the SDK can display; Dorteno falls back to EN.
 */
package io.dorteno.sdk;

public enum DORTENO_DISPLAY_LANG {
    AR,
    EN
}
