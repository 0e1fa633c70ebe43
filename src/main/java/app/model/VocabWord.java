package app.model;

/**
 * One dictionary word, shown as three lines.
 */
public final class VocabWord {
    public final String line1;
    public final String line2;
    public final String line3;

    public VocabWord(String line1, String line2, String line3) {
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
    }
}
