/*
 * Builds public.xml from three sources: R.java files parsed by readR, a scan of the resource
 * directory, and a fixed pin table. Lines are emitted in this order: every entry of each library
 * R.java, the fixed pins, every app id, and finally each app resource found on disk whose name the
 * app R.java also lists. App resources found on disk but missing from R.java get no line. The file
 * is written once, after all lines are collected.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step: writes a res/values/public.xml that pins every resource the app defines to the id
 * its hand-kept R.java gives it, so that R class and the compiled resource table
 * agree. Every R.id is declared too. Library-only resource types get one pin each in a free
 * type slot, since aapt v1 aborts when a type other than attr lands on 0x01.
 * A library's hand-kept R.java (after the app's) has all of its entries pinned.
 * Usage: java PublicXml.java out-file res-dir app-R.java [library-R.java ...]
 */
public class PublicXml {
    public static void main(String[] args) throws Exception {
        // The app R.java is parsed first and is only read later, for ids and for the resources
        // found on disk.
        Map<String, Map<String, String>> ids = readR(new File(args[2]));
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (int i = 3; i < args.length; i++) {
            for (Map.Entry<String, Map<String, String>> type : readR(new File(args[i])).entrySet()) {
                for (Map.Entry<String, String> entry : type.getValue().entrySet()) {
                    // R.java spells style dots as underscores, so the key "Theme_App" is written
                    // back as "Theme.App".
                    out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type.getKey(),
                            type.getKey().equals("style") ? entry.getKey().replace('_', '.') : entry.getKey(), entry.getValue()));
                }
            }
        }
        // The sorted set drops duplicates, such as a string defined in both values and values-fr,
        // so each resource is pinned once.
        TreeSet<String> defined = new TreeSet<>();
        Pattern valuePattern = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|item|string-array|integer-array|array|plurals)\\s+([^>]*?)/?>");
        for (File dir : new File(args[1]).listFiles()) {
            // Qualifiers are cut at the first dash, so "drawable-hdpi" becomes "drawable" and
            // "values-night" becomes "values".
            String dirType = dir.getName().split("-")[0];
            for (File file : dir.listFiles()) {
                if (!dirType.equals("values")) {
                    // The name runs up to the first dot, so "icon.9.png" in drawable-xhdpi becomes
                    // "drawable/icon".
                    defined.add(dirType + "/" + file.getName().replaceFirst("\\..*$", ""));
                    continue;
                }
                Matcher m = valuePattern.matcher(Files.readString(file.toPath()));
                while (m.find()) {
                    Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group(2));
                    Matcher itemType = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(2));
                    // string-array, integer-array and array all share the single "array" type.
                    String t = m.group(1).endsWith("array") ? "array" : m.group(1);
                    if (t.equals("item")) {
                        // An item without a type attribute, such as a style's item, gives null and
                        // is skipped.
                        t = itemType.find() ? itemType.group(1) : null;
                    }
                    if (t != null && name.find() && !name.group(1).startsWith("android:")) {
                        defined.add(t + "/" + name.group(1));
                    }
                }
            }
        }
        String[][] libraryPins = {
                {"anim", "abc_fade_in", "0x7f020000"},
                {"animator", "fragment_close_enter", "0x7f040000"},
                {"bool", "abc_action_bar_embed_tabs", "0x7f090000"},
                {"integer", "abc_config_activityDefaultDur", "0x7f0a0000"},
                {"interpolator", "fast_out_slow_in", "0x7f0b0000"},
                {"raw", "ps_click_music", "0x7f110003"},
        };
        for (String[] pin : libraryPins) {
            // The cast makes the row itself the varargs array, so its three strings fill the three
            // placeholders.
            out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", (Object[]) pin));
        }
        // The app R.java must have an id class, because this get has no null check. Each id is
        // declared as well as pinned, so it needs no layout that defines it.
        for (Map.Entry<String, String> id : ids.get("id").entrySet()) {
            out.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", id.getKey()));
            out.append(String.format("  <public type=\"id\" name=\"%s\" id=\"%s\"/>\n", id.getKey(), id.getValue()));
        }
        for (String entry : defined) {
            String[] parts = entry.split("/");
            Map<String, String> typeIds = ids.get(parts[0]);
            // Ids were pinned above, so they are skipped here. A dotted name is looked up with
            // underscores, so "style/Theme.App" finds "Theme_App".
            String value = typeIds == null || parts[0].equals("id") ? null : typeIds.get(parts[1].replace('.', '_'));
            if (value != null) {
                out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", parts[0], parts[1], value));
            }
        }
        File target = new File(args[0]);
        target.getParentFile().mkdirs();
        Files.writeString(target.toPath(), out.append("</resources>\n").toString());
    }

    /** Reads "type -> name -> hex id" from an R.java, with ids written in hex or decimal. */
    private static Map<String, Map<String, String>> readR(File file) throws Exception {
        // Insertion order keeps R.java order, so library entries are written in source order.
        Map<String, Map<String, String>> ids = new LinkedHashMap<>();
        String type = null;
        for (String line : Files.readAllLines(file.toPath())) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            Matcher f = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-f]+|\\d+);").matcher(line);
            if (c.find()) {
                type = c.group(1);
                ids.put(type, new LinkedHashMap<>());
            } else if (f.find() && type != null && !type.equals("styleable")) {
                String v = f.group(2);
                // A decimal id becomes eight hex digits, so 2130837504 becomes "0x7f020000". Hex
                // ids are kept as written.
                ids.get(type).put(f.group(1), v.startsWith("0x") ? v : String.format("0x%08x", Long.parseLong(v)));
            }
        }
        return ids;
    }
}
