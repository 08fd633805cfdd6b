package com.dortalio.palikey;

/** Class to hold one suggestion string. */
public class Suggestion {

    final int classCode; // category of suggestion
    final String text;

    public Suggestion(int classCode, String text) {
        this.classCode = classCode;
        this.text = text;
    }

    public int getClassCode() {
        return classCode;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "Suggestion(" + classCode + ", " + text + ")";
    }

    @Override
    public int hashCode() {
        // Agrees with equals by using both fields; text must be non-null.
        return (classCode * 13) + (text.hashCode() * 17);
    }

    @Override
    public boolean equals(Object obj) {
        boolean rc = (this == obj);
        if (!rc && (obj instanceof Suggestion)) {
            Suggestion other = (Suggestion) obj;
            // Both fields must match; a null text here throws.
            rc = (this.classCode == other.classCode) && (this.text.equals(other.text));
        }
        return rc;
    }
}
