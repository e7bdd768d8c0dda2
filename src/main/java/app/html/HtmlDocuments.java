package app.html;

import org.jsoup.nodes.Document;

import org.jsoup.parser.Parser;

public class HtmlDocuments {
    /**
     * Hands html to Parser.parse unchanged; this method checks neither null nor empty input.
     */
    public static Document parse(String html) {
        return Parser.parse(html, "");
    }
}
