/*
 * Prepares Android library archives for a build that uses the older aapt. AARs under target/aar
 * are unpacked into target/aars, and each one's resources are rewritten once. Their jars are
 * extracted into target/classes. One aapt run then covers the app's and all libraries' resources.
 * Finally, the R sources are derived from aapt's R.java. Both stages are skipped when nothing
 * changed, using marker files and content comparison.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by the pom (JDK single-file launcher): unpacks the AARs that Maven copied to
 * target/aar, puts their classes on the class path (target/classes), rewrites their aapt2-only
 * resource syntax for Debian's aapt, runs aapt over the app's and the AARs' resources, and writes
 * the R classes: the app's R with non-final inner classes, and one small R per library package
 * whose inner classes extend the app's.
 */
public class AarPrep {
    /**
     * Set once in main and read by all later steps; target is always base/target.
     */
    static Path base, target;

    public static void main(String[] a) throws Exception {
        Map<String, String> args = new HashMap<>();
        // Each argument must be key=value. The split is at the first '=', so a value may itself
        // contain '='.
        for (String s : a) { int i = s.indexOf('='); args.put(s.substring(0, i), s.substring(i + 1)); }
        base = Paths.get(args.get("base"));
        target = base.resolve("target");
        String pkg = args.get("package");
        Path aarDir = target.resolve("aar"), exploded = target.resolve("aars"), classes = target.resolve("classes");
        Files.createDirectories(exploded);
        Files.createDirectories(classes);

        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        Set<String> names = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            names.add(name);
            Path dest = exploded.resolve(name);
            // The marker is written only after unpacking and fixRes finish, so an interrupted run
            // leaves no marker and the AAR is redone from scratch.
            if (Files.exists(dest.resolve(".prepared"))) continue;
            deleteTree(dest);
            unzip(aar, dest, n -> true);
            Path res = dest.resolve("res");
            if (Files.isDirectory(res)) fixRes(res);
            Files.writeString(dest.resolve(".prepared"), "");
        }
        // Removes exploded directories whose AAR is no longer present in target/aar.
        try (Stream<Path> s = Files.list(exploded)) {
            for (Path p : s.collect(Collectors.toList())) if (!names.contains(p.getFileName().toString())) deleteTree(p);
        }

        Path stamp = classes.resolve(".aar-classes");
        String stampText = String.join("\n", names);
        // The stamp lists the sorted AAR names, so jars are extracted again only when that set of
        // names differs from the last run.
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(stampText)) {
            for (String name : names) {
                Path dir = exploded.resolve(name);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                for (Path jar : jars)
                    unzip(jar, classes, n -> !n.startsWith("META-INF") && !n.endsWith("module-info.class"));
            }
            Files.writeString(stamp, stampText);
        }

        // aapt over the app's res first (it wins), then every AAR's res as overlays
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args.get("framework"),
                "-J", target.resolve("r-gen").toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        Path assets = base.resolve("src/main/assets");
        // Assets are optional. The app's res is always the first -S, and the AARs follow in sorted
        // name order.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
        Set<String> libPackages = new TreeSet<>();
        for (String name : names) {
            Path dir = exploded.resolve(name);
            Path res = dir.resolve("res");
            // A res directory holding only empty subdirectories is left out of the command.
            if (Files.isDirectory(res) && hasFiles(res)) { cmd.add("-S"); cmd.add(res.toString()); }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Only the first package="..." attribute in the manifest is taken, and a manifest
                // without one adds no package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libPackages.add(m.group(1));
            }
        }
        Files.createDirectories(target.resolve("r-gen"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before any R source is written. aapt's output goes
        // straight to this process's console.
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");

        Path gen = target.resolve("generated-sources/r");
        String rPath = pkg.replace('.', '/') + "/R.java";
        // Dropping final lets each library R's inner classes extend the app's. For example,
        // lib.R.string extends app.R.string, so lib.R.string.foo resolves to the app's id.
        String r = Files.readString(target.resolve("r-gen").resolve(rPath)).replace("public static final class ", "public static class ");
        writeIfChanged(gen.resolve(rPath), r);
        List<String> inner = new ArrayList<>();
        // Matched after the rewrite, so this collects every inner class name of the app's R, such
        // as attr, id, string.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        String extra = args.getOrDefault("extraPackages", "");
        // extraPackages is colon-separated and adds packages that have no manifest among the AARs.
        if (!extra.isEmpty()) libPackages.addAll(Arrays.asList(extra.split(":")));
        // Prevents writing a second R over the app's own generated R.
        libPackages.remove(pkg);
        for (String lib : libPackages) {
            StringBuilder sb = new StringBuilder("package " + lib + ";\n\npublic final class R {\n");
            for (String c : inner) sb.append("    public static final class ").append(c).append(" extends ").append(pkg).append(".R.").append(c).append(" {}\n");
            sb.append("}\n");
            writeIfChanged(gen.resolve(lib.replace('.', '/') + "/R.java"), sb.toString());
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * An unchanged file is not rewritten, so its modification time stays and incremental
     * compilation is not triggered.
     */
    static void writeIfChanged(Path f, String text) throws IOException {
        if (Files.exists(f) && Files.readString(f).equals(text)) return;
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }

    /** Rewrites what Debian's aapt (aapt 1) can't read in resources written for aapt2. */
    static void fixRes(Path res) throws IOException {
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) { xml = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        // Captures the macro name and its text body, including trailing whitespace so removal
        // leaves no blank gap.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : xml) {
            // Macros are collected from values* directories only, but are substituted in every XML
            // file below.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(f);
            Matcher m = macro.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // One counter per res tree, shared by all its files, so each extracted file gets a
        // distinct suffix.
        int[] counter = {0};
        for (Path f : xml) {
            String t = Files.readString(f), o = t;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // A reference is replaced only when followed by '"' or '<', that is, at the end of an
            // attribute value or element text.
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            if (values) {
                t = macro.matcher(t).replaceAll("");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Any text inside an id element is dropped.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>([^<]*)</id>", "<item type=\"id\" name=\"$1\"/>");
                // Example: <dimen name="w">50%p</dimen> becomes <item type="dimen"
                // format="fraction" name="w">50%p</item>.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                t = fixStyleables(t);
            } else {
                // Turns plain id references in layouts and other non-values files into
                // declarations, so ids referenced before being declared still resolve.
                t = t.replace("\"@id/", "\"@+id/");
                t = extractAaptAttrs(f, t, counter);
            }
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    /** In a declare-styleable: drop repeated attrs, and the format and values of android: attrs. */
    static String fixStyleables(String t) {
        // (?s) lets the lazy body span lines. Each declare-styleable is rebuilt on its own.
        Matcher ds = Pattern.compile("(?s)<declare-styleable[^>]*>(.*?)</declare-styleable>").matcher(t);
        StringBuilder out = new StringBuilder();
        while (ds.find()) {
            String body = ds.group(1);
            // An android: attr with a body or format becomes a bare reference, for example <attr
            // name="android:text" format="string"/> becomes <attr name="android:text"/>.
            body = body.replaceAll("(?s)<attr name=\"(android:[^\"]+)\"[^>/]*>.*?</attr>", "<attr name=\"$1\"/>");
            body = body.replaceAll("<attr name=\"(android:[^\"]+)\"[^>]*/>", "<attr name=\"$1\"/>");
            Set<String> seen = new HashSet<>();
            Matcher at = Pattern.compile("(?s)<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(body);
            StringBuilder b = new StringBuilder();
            while (at.find()) at.appendReplacement(b, Matcher.quoteReplacement(seen.add(at.group(1)) ? at.group() : ""));
            at.appendTail(b);
            // The cleaned body is put back in place of the original body inside the full match,
            // keeping the opening and closing tags.
            String whole = ds.group().replace(ds.group(1), b.toString());
            ds.appendReplacement(out, Matcher.quoteReplacement(whole));
        }
        ds.appendTail(out);
        return out.toString();
    }

    /** Moves each inline {@code <aapt:attr name="x">child</aapt:attr>} to a file of its own. */
    static String extractAaptAttrs(Path f, String t, int[] counter) throws IOException {
        // The child is either an element closed by the same tag name (backreference \3) or a
        // self-closing element.
        Pattern p = Pattern.compile("(?s)<aapt:attr name=\"([^\"]+)\"\\s*>\\s*(<(\\w[\\w-]*).*?</\\3>|<\\w[^>]*/>)\\s*</aapt:attr>");
        // Matching restarts on the edited text each pass until no aapt:attr is left.
        while (true) {
            Matcher m = p.matcher(t);
            if (!m.find()) break;
            String attr = m.group(1), child = m.group(2);
            String tag = child.replaceAll("(?s)^<([\\w-]+).*", "$1");
            // Example: vector becomes drawable, objectAnimator becomes animator, and
            // pathInterpolator becomes interpolator.
            String type = tag.matches("objectAnimator|animator|set|propertyValuesHolder") ? "animator"
                    : tag.matches("\\w*[iI]nterpolator") ? "interpolator" : "drawable";
            String dirName = f.getParent().getFileName().toString();
            // Keeps the source directory's qualifier. Example: drawable-v21 gives -v21, so the
            // file goes to animator-v21 or drawable-v21.
            String qual = dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "";
            // Example: ic_play.xml with the counter at 0 gives ic_play__aapt_0.
            String name = f.getFileName().toString().replace(".xml", "") + "__aapt_" + (counter[0]++);
            Path dir = f.getParent().getParent().resolve(type + qual);
            Files.createDirectories(dir);
            // The namespace is declared on the extracted root, since it is no longer inside the
            // original root element.
            if (!child.contains("xmlns:android")) child = child.replaceFirst("<([\\w-]+)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"");
            Files.writeString(dir.resolve(name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + child + "\n");
            t = t.substring(0, m.start()) + t.substring(m.end());
            // the attribute goes on the nearest opening tag before the removed element
            int tagEnd = t.lastIndexOf('>', m.start() - 1);
            // Example: name="android:drawable" becomes
            // android:drawable="@drawable/ic_play__aapt_0". The new attribute is inserted just
            // before that '>'.
            String insert = " " + attr + "=\"@" + type + "/" + name + "\"";
            t = t.substring(0, tagEnd) + insert + t.substring(tagEnd);
        }
        return t;
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dest, for example through ../, are
                // skipped.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                // The stream is positioned at the current entry, so copy reads just that entry's
                // bytes.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op, so callers may delete unconditionally.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order of the walked paths puts children before their parent directory, which
            // must be empty when deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
