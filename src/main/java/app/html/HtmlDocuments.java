package app.html;

import dom.HtmlDocument;

import org.jsoup.parser.Parser;

public class HtmlDocuments {
    /**
     * Hands html to Parser.b unchanged; this method checks neither null nor empty input.
     */
    public static HtmlDocument parse(String html) {
        return Parser.b(html, "");
    }
}
