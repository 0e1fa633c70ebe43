package app.model;

/**
 * One translation from the history: the input and output texts with their language codes, and the
 * reading of the output.
 */
public final class VocabTranslation {
    public final String id;
    public final String inputText;
    public final String inputCode;
    public final String outText;
    public final String outCode;
    public final String readText;

    public VocabTranslation(String id, String inputText, String inputCode, String outText, String outCode, String readText) {
        this.id = id;
        this.inputText = inputText;
        this.inputCode = inputCode;
        this.outText = outText;
        this.outCode = outCode;
        this.readText = readText;
    }
}
