import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the R class of each library package with the symbols of its own R.txt and the app's final values, as the
 * Android Gradle plugin does.  Usage: java RGen.java APP_R.txt OUT_DIR PACKAGE=LIB_R.txt...
 */
public class RGen {
    public static void main(String[] args) throws Exception {
        Map<String, String[]> app = read(new File(args[0]));
        for (int i = 2; i < args.length; i++) {
            String pkg = args[i].substring(0, args[i].indexOf('='));
            Map<String, String[]> lib = read(new File(args[i].substring(args[i].indexOf('=') + 1)));
            Map<String, StringBuilder> types = new TreeMap<>();
            for (Map.Entry<String, String[]> e : lib.entrySet()) {
                String[] own = app.get(e.getKey());
                if (own == null) continue;
                types.computeIfAbsent(own[1], t -> new StringBuilder())
                        .append("    public static ").append(own[0]).append(' ').append(own[2]).append(" = ")
                        .append(own[0].equals("int[]") ? "new int[] " + own[3] : own[3]).append(";\n");
            }
            StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            out.append("}\n");
            File dir = new File(args[1], pkg.replace('.', '/'));
            dir.mkdirs();
            Files.writeString(new File(dir, "R.java").toPath(), out.toString());
        }
    }

    /** type/name → {javaType, type, name, value} for each line "int type name value". */
    static Map<String, String[]> read(File file) throws Exception {
        Map<String, String[]> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file.toPath())) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) out.put(p[1] + "/" + p[2], new String[] {p[0], p[1], p[2], p[3]});
        }
        return out;
    }
}
