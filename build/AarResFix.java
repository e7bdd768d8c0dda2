/*
 * Walks each given res directory one level down and patches its XML files in place, choosing the
 * pass by folder name. Values folders get a DOM pass that rewrites id entries and trims
 * declare-styleable children. Every other folder gets a text pass that turns "@id/ into "@+id/.
 * When a file contains the aapt namespace, that pass also moves each inline aapt:attr body into a
 * new file and points the parent attribute at it. parse and write are the shared DOM round trip,
 * and children returns a snapshot list, so the passes can replace or remove nodes while they loop.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites the aapt2-only syntax of AAR res folders in place, so that aapt1 links them:
 * {@code <id>} in values, android: attrs with a format inside a declare-styleable, repeated attrs of a styleable,
 * forward {@code @id/} references in layouts and the like, and inline {@code <aapt:attr>} resources.
 * Usage: java AarResFix.java RES_DIR...
 */
public class AarResFix {
    static final String AAPT = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        for (String dir : args) {
            File[] folders = new File(dir).listFiles(File::isDirectory);
            // listFiles gives null when the argument is not a readable directory, so such
            // arguments are skipped instead of failing the run.
            if (folders == null) continue;
            for (File folder : folders) {
                File[] files = folder.listFiles((d, n) -> n.endsWith(".xml"));
                if (files == null) continue;
                for (File file : files) {
                    // A prefix test, so qualified folders such as values-v21 take the values pass
                    // too.
                    if (folder.getName().startsWith("values")) fixValues(file);
                    else fixOther(file);
                }
            }
        }
    }

    static Document parse(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets getElementsByTagNameNS in fixOther match aapt:attr by URI
        // rather than by prefix.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file);
    }

    static void write(Document doc, File file) throws Exception {
        var transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
    }

    /**
     * Builds a new list of element children only, so callers can replace or remove children
     * without skipping siblings.
     */
    static List<Element> children(Node node) {
        List<Element> out = new ArrayList<>();
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) out.add((Element) c);
        return out;
    }

    /**
     * Only direct children of the root are checked; an id entry becomes item type="id" with the
     * same name in the same position, and its other attributes are not copied.
     */
    static void fixValues(File file) throws Exception {
        Document doc = parse(file);
        boolean changed = false;
        for (Element e : children(doc.getDocumentElement())) {
            if (e.getTagName().equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                doc.getDocumentElement().replaceChild(item, e);
                changed = true;
            } else if (e.getTagName().equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element attr : children(e)) {
                    String name = attr.getAttribute("name");
                    if (!seen.add(name)) {
                        e.removeChild(attr);
                        changed = true;
                    } else if (name.startsWith("android:") && (attr.hasAttribute("format") || attr.hasChildNodes())) {
                        attr.removeAttribute("format");
                        while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                        changed = true;
                    }
                }
            }
        }
        // Files with nothing to change are not rewritten.
        if (changed) write(doc, file);
    }

    static void fixOther(File file) throws Exception {
        String text = Files.readString(file.toPath());
        boolean inline = text.contains(AAPT);
        // The match includes the opening quote, so only attribute values starting with @id/
        // change, and @+id/ never matches.
        String fixed = text.replaceAll("\"@id/", "\"@+id/");
        if (!inline) {
            if (!fixed.equals(text)) Files.writeString(file.toPath(), fixed);
            return;
        }
        // parse reads the file from disk again, so the text result must be written first or the
        // DOM pass would write the old references back.
        Files.writeString(file.toPath(), fixed);
        Document doc = parse(file);
        String base = file.getName().replace(".xml", "");
        // Drops the leading lowercase type word and keeps the qualifiers, so drawable-v24 gives
        // -v24 and layout gives an empty string.
        String qualifiers = file.getParentFile().getName().replaceFirst("^[a-z]+", "");
        NodeList found = doc.getElementsByTagNameNS(AAPT, "attr");
        List<Element> attrs = new ArrayList<>();
        // The NodeList is live, so it is copied first; removing an aapt:attr would otherwise shift
        // the indices mid-loop.
        for (int i = 0; i < found.getLength(); i++) attrs.add((Element) found.item(i));
        int n = 0;
        for (Element attr : attrs) {
            Element parent = (Element) attr.getParentNode();
            Element content = children(attr).get(0);
            String tag = content.getTagName();
            String type = tag.equals("objectAnimator") || tag.equals("set") || tag.equals("animator")
                    || tag.equals("propertyValuesHolder") ? "animator" : "drawable";
            // Names count up per source file in document order, so the first two bodies in
            // ic_x.xml become ic_x__0 and ic_x__1.
            String name = base + "__" + n++;
            Document out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) out.importNode(content, true);
            copy.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
            out.appendChild(copy);
            File folder = new File(file.getParentFile().getParentFile(), type + qualifiers);
            folder.mkdirs();
            write(out, new File(folder, name + ".xml"));
            String qname = attr.getAttribute("name");
            int colon = qname.indexOf(':');
            // android: maps to the Android URI, an unprefixed name to no namespace and any other
            // prefix to what the parent resolves; the value becomes a reference such as
            // @drawable/ic_x__0.
            parent.setAttributeNS(qname.startsWith("android:") ? "http://schemas.android.com/apk/res/android"
                    : colon < 0 ? null : parent.lookupNamespaceURI(qname.substring(0, colon)),
                    qname, "@" + type + "/" + name);
            parent.removeChild(attr);
        }
        write(doc, file);
    }
}
