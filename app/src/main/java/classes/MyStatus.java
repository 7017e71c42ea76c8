/*
 * Serializable status made of text, an emoji and a position kept as a string, plus an availability
 * flag. The three constructors differ in how many of these they fill in.
 */
package classes;

import java.io.Serializable;

public class MyStatus implements Serializable {
    
    String text;
    String emoji;
    String position;
    boolean available = false;

    /**
     * The no-arg form gives empty text and emoji and position "0" instead of nulls, so getters on
     * a default status return non-null strings.
     */
    public MyStatus() {
        text ="";
        emoji = "";
        position = "0";
    }

    /**
     * This form leaves available at its field default of false; use the four-argument form to set
     * it at construction.
     */
    public MyStatus(String text, String emoji, String position) {
        this.text = text;
        this.emoji = emoji;
        this.position = position;
    }

    public MyStatus(String text, String emoji, String position, boolean available) {
        this.text = text;
        this.emoji = emoji;
        this.position = position;
        this.available = available;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEmoji() {
        return emoji;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
