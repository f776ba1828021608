// Build step run by the pom in the initialize phase (java tools/Android.java <basedir> <target>):
// stages the sources that are in the build (src/main/java less README's left-out list), unpacks the AARs
// that maven-dependency-plugin copied to target/aars onto the class path, merges the manifest and runs
// Debian's aapt for the R classes and the resource apk that Robolectric loads.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class Android {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once at the start of main; every step below resolves its paths against them, so none of
     * them may run before that.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // In this mode args[1] names the KSP output folder, and the build stops when no .kt file
        // lies anywhere under it; the walk throws if the folder is missing.
        if (args[0].equals("ksp-check")) {
            boolean generated;
            try (Stream<Path> s = Files.walk(Paths.get(args[1]))) { generated = s.anyMatch(p -> p.toString().endsWith(".kt")); }
            if (!generated) throw new IllegalStateException("Koin's processor generated nothing: run with -Dksp.logging=debug for 'Invalid entity'");
            return;
        }
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        Files.createDirectories(target.resolve("tmp"));
        // Earlier KSP output is removed on every run, so code generated for a source that has
        // since been deleted or left out isn't compiled again.
        deleteTree(target.resolve("generated-sources/ksp"));
        deleteTree(target.resolve("ksp"));
        stageSources();
        List<Path> aars;
        // Sorted by file name, so the order of resource folders and manifests, and with it which
        // AAR wins a clash, is the same on every run.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<Path> resDirs = new ArrayList<>();
        List<Path> manifests = new ArrayList<>();
        for (Path aar : aars) {
            Path out = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            // The done marker is written only after a whole AAR was extracted, so an interrupted
            // unpack is redone and a finished one is skipped.
            if (!Files.exists(out.resolve("done"))) unpack(aar, out);
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            manifests.add(out.resolve("AndroidManifest.xml"));
        }
        // target/classes starts from the AARs' classes alone, so stale classes of our own never shadow the sources
        Path classes = target.resolve("classes"), aarClasses = target.resolve("aar-classes");
        deleteTree(classes);
        try (Stream<Path> s = Files.walk(aarClasses)) {
            // Files.walk gives a folder before its contents, so each directory exists before the
            // links inside it; hard links share the bytes of aar-classes and need both trees on
            // one file system.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = classes.resolve(aarClasses.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.createLink(out, p);
            }
        }
        expandMacros(resDirs);
        Path manifest = mergeManifest(manifests);
        runAapt(manifest, resDirs, manifests);
        // Must come after runAapt, as it edits the R.java files aapt has just written.
        patchLStar();
        // Robolectric looks for com/android/tools/test_config.properties on the test class path
        // and takes the merged manifest, resource apk and package from these keys.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + target.resolve("resources.ap_") + "\nandroid_custom_package=" + appPackage() + "\n");
    }

    // ---- sources: src/main/java less the paths that README lists under "Left out of the build"
    static void stageSources() throws IOException {
        Path src = base.resolve("src/main/java"), staged = target.resolve("staged/java");
        List<String> leftOut = new ArrayList<>(), kept = new ArrayList<>();
        boolean inList = false;
        for (String line : Files.readAllLines(base.resolve("README.md"))) {
            // Every level-two heading switches the list on or off; deeper headings such as "### "
            // don't start with "## " and leave it as it was.
            if (line.startsWith("## ")) inList = line.startsWith("## Left out of the build");
            Matcher m = Pattern.compile("^- `([^`]+)`").matcher(line);
            if (!inList || !m.find()) continue;
            leftOut.add(m.group(1));
            // a folder's entry may end with "In the build: `a/B.kt`, ..." (paths inside that folder)
            int k = line.indexOf("In the build:");
            if (k < 0) continue;
            Matcher b = Pattern.compile("`([^`]+)`").matcher(line.substring(k));
            while (b.find()) kept.add(m.group(1) + b.group(1));
        }
        // Staged files are rebuilt each run, so a file newly left out or deleted from src doesn't
        // linger.
        deleteTree(staged);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                // A file is skipped when it equals an entry or lies inside it; the added slash
                // keeps com/x/feat from excluding com/x/feature/A.kt. A kept path is copied even
                // inside a left-out folder.
                if (!kept.contains(rel) && leftOut.stream().anyMatch(l -> rel.equals(l) || rel.startsWith(l.endsWith("/") ? l : l + "/"))) continue;
                Path out = staged.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(p, out);
            }
        }
        // stubs/: stand-ins for libraries that aren't served compile with the app; stubs/api and stubs/evrato (servers) are test code
        Path stubs = base.resolve("stubs");
        if (!Files.isDirectory(stubs)) return;
        try (Stream<Path> s = Files.walk(stubs)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = stubs.relativize(p).toString().replace('\\', '/');
                // Only .kt and .java files are staged, under staged/java/stubs beside the app's
                // package folders.
                if (rel.startsWith("api/") || rel.startsWith("evrato/") || !(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
                Path out = staged.resolve("stubs").resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(p, out);
            }
        }
    }

    // ---- AARs: classes onto target/classes, res rewritten for aapt 1, manifest aside
    static void unpack(Path aar, Path out) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        // Jars of all AARs land in one shared tree and unzipJar replaces existing files, so where
        // two AARs hold the same class the one unpacked later wins.
        Path classes = target.resolve("aar-classes");
        String name = out.getFileName().toString();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Apart from classes.jar and jars under libs/, only res/ files and the manifest
                // are extracted; all else in the AAR is dropped.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classes, name); }
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                    String[] parts = n.split("/");
                    // A file straight inside a folder whose qualifiers end in -v30 or higher, such
                    // as res/values-v31/values.xml, is skipped; res/values-v21 and res/values are
                    // kept.
                    if (parts.length == 3 && tooNew(parts[1])) continue;
                    Path f = out.resolve(n);
                    Files.createDirectories(f.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
                    if (n.endsWith(".xml") && n.startsWith("res/")) rewriteRes(f);
                }
            }
        }
        Files.writeString(out.resolve("done"), "");
    }

    static boolean tooNew(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unzipJar(InputStream in, Path classes, String aar) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            // Prefixed with the AAR's name so same-named module files of different AARs don't
            // replace each other: in AAR lib-a, META-INF/foo.kotlin_module becomes
            // META-INF/lib-a_foo.kotlin_module.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module"))
                n = "META-INF/" + aar + "_" + n.substring(9).replace('/', '_');
            Path f = classes.resolve(n);
            Files.createDirectories(f.getParent());
            // Service files are joined one newline apart instead of replaced, so ServiceLoader
            // finds the providers of every jar registering the same service.
            if (n.startsWith("META-INF/services/") && Files.exists(f)) {
                Files.write(f, ("\n" + new String(zin.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.APPEND);
            } else {
                Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void rewriteRes(Path f) throws IOException {
        String s = Files.readString(f), o = s;
        // <id name="x"/> becomes <item name="x" type="id"/>.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
        // These three rewrites remove every declaration, style item and attribute naming
        // android:lStar; patchLStar puts only its R entry back.
        s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
        s = s.replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "");
        s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        // An android: attr keeps only its name, e.g. <attr name="android:textColor"
        // format="color"/> becomes <attr name="android:textColor"/>; quoteReplacement keeps a $ or
        // backslash in the tag literal.
        s = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(s)
                .replaceAll(r -> Matcher.quoteReplacement(r.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        // In layouts every "@id/ becomes "@+id/, so aapt creates an id used there even where
        // nothing declares it.
        if (f.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
        // A percentage dimen becomes a fraction item: <dimen name="w">50%</dimen> becomes <item
        // name="w" type="dimen" format="fraction">50%</item>.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        s = dropDuplicateAttrs(s);
        if (!s.equals(o)) Files.writeString(f, s);
    }

    static String dropDuplicateAttrs(String s) {
        // Each declare-styleable block is cleaned alone: the second and later attr of one name are
        // removed with the whitespace before them, so a, b, a keeps a and b, while one attr in two
        // blocks stays in both.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // aapt2's <macro> resources: aapt 1 has none, so each @macro/x use gets the macro's value
    static void expandMacros(List<Path> resDirs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern decl = Pattern.compile("(?s)\\s*<macro name=\"([^\"]+)\">(.*?)</macro>");
        // All XML files are listed first and read twice, since a macro declared in one file may be
        // used in another; the map is shared, so a name declared twice keeps the value read last.
        List<Path> files = new ArrayList<>();
        for (Path res : resDirs) try (Stream<Path> s = Files.walk(res)) {
            s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path f : files) {
            String s = Files.readString(f);
            if (!s.contains("<macro")) continue;
            Matcher m = decl.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(f, decl.matcher(s).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String s = Files.readString(f);
            if (!s.contains("@macro/")) continue;
            // Up to five rounds, so a macro whose value uses another is expanded too: with a as
            // @macro/b and b as @string/x, round one gives @macro/b, round two @string/x. An
            // undeclared name keeps its text, hence the cap.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                s = use.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            Files.writeString(f, s);
        }
    }

    // ---- android:lStar is API 31, past framework-res, so the res rewrites strip it
    static void patchLStar() throws IOException {
        // androidx.core reads R.styleable.ColorStateListItem_android_lStar: put the attr back with its real id
        try (Stream<Path> s = Files.walk(target.resolve("generated-sources/r"))) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                String r = Files.readString(f);
                Matcher m = Pattern.compile("public static final int\\[\\] ColorStateListItem = \\{\\s*([^}]*)\\};").matcher(r);
                // Files without the ColorStateListItem array are skipped, and one that already has
                // the lStar index isn't patched twice.
                if (!m.find() || r.contains("ColorStateListItem_android_lStar")) continue;
                List<String> ids = Arrays.stream(m.group(1).split(",")).map(String::trim).filter(x -> !x.isEmpty())
                        .collect(Collectors.toCollection(ArrayList::new));
                int at = 0;
                while (at < ids.size() && Long.decode(ids.get(at)) < 0x01010647L) at++;
                ids.add(at, "0x01010647");
                final int pos = at;
                String patched = r.substring(0, m.start(1)) + String.join(", ", ids) + r.substring(m.end(1));
                Matcher idx = Pattern.compile("public static final int ColorStateListItem_(\\w+) = (\\d+);").matcher(patched);
                StringBuilder sb = new StringBuilder();
                while (idx.find()) {
                    int n = Integer.parseInt(idx.group(2));
                    idx.appendReplacement(sb, "public static final int ColorStateListItem_" + idx.group(1) + " = " + (n >= pos ? n + 1 : n) + ";");
                }
                idx.appendTail(sb);
                // The new constant goes before the first existing ColorStateListItem_ index, whose
                // prefix $1 writes back after it.
                patched = sb.toString().replaceFirst("(public static final int ColorStateListItem_)",
                        "public static final int ColorStateListItem_android_lStar = " + pos + ";\n        $1");
                Files.writeString(f, patched);
            }
        }
    }

    // ---- manifest: the app's own plus each AAR's <application> children and permissions
    static String appPackage() throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(base.resolve("src/main/AndroidManifest.xml").toFile()).getDocumentElement().getAttribute("package");
    }

    static Path mergeManifest(List<Path> manifests) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Without namespace awareness getAttributeNS would not find android:name.
        dbf.setNamespaceAware(true);
        Document app = dbf.newDocumentBuilder().parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        Map<String, Element> byName = new HashMap<>();
        Set<String> permissions = new HashSet<>();
        // Keyed by tag and android:name, such as activity:com.x.Main, so a library element with
        // the same key merges into the existing one, which keeps its attributes and only gains the
        // library element's children.
        for (Element e : children(application)) byName.put(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"), e);
        for (Element e : children(root)) if (e.getTagName().equals("uses-permission")) permissions.add(e.getAttributeNS(ANDROID_NS, "name"));
        for (Path p : manifests) {
            if (!Files.exists(p)) continue;
            // Placeholders are filled before parsing, so ${applicationId}.provider becomes the
            // app's package followed by .provider.
            String text = Files.readString(p).replace("${applicationId}", pkg);
            Document lib = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            for (Element e : children(lib.getDocumentElement())) {
                // A library permission is added once, before <application>; other top-level
                // elements of a library manifest are not copied.
                if (e.getTagName().equals("uses-permission") && permissions.add(e.getAttributeNS(ANDROID_NS, "name"))) {
                    root.insertBefore(app.importNode(e, true), application);
                } else if (e.getTagName().equals("application")) {
                    for (Element c : children(e)) {
                        String key = c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name");
                        Element existing = byName.get(key);
                        if (existing == null) {
                            Element copy = (Element) app.importNode(c, true);
                            application.appendChild(copy);
                            byName.put(key, copy);
                        } else {
                            for (Element meta : children(c)) existing.appendChild(app.importNode(meta, true));
                        }
                    }
                }
            }
        }
        // Attributes in the tools namespace are merge directives for the Android build tools and
        // are removed before writing.
        stripTools(root);
        Path out = target.resolve("merged/AndroidManifest.xml");
        Files.createDirectories(out.getParent());
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
        return out;
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Backwards, because removing an attribute shrinks the map and a forward loop would skip
        // the next one.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) stripTools(c);
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        // Only element nodes count; the list is a copy, so the caller can change the element's
        // children while going through it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) list.add((Element) n);
        return list;
    }

    // ---- aapt: R of the app and of every AAR package, and the resource apk
    static void runAapt(Path manifest, List<Path> resDirs, List<Path> manifests) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        String pkg = appPackage();
        // A TreeSet drops duplicates and sorts the names; the app's own package is left out, as
        // aapt writes its R from the -M manifest.
        Set<String> packages = new TreeSet<>();
        for (Path p : manifests) {
            if (!Files.exists(p)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(p));
            if (m.find() && !m.group(1).equals(pkg)) packages.add(m.group(1));
        }
        Path extra = base.resolve("src/main/r-packages.txt");
        if (Files.exists(extra)) for (String l : Files.readAllLines(extra)) if (!l.isBlank() && !l.equals(pkg)) packages.add(l.trim());
        // -m puts each R.java in its package folders under -J, and --auto-add-overlay lets later
        // -S folders add resources, not only override; aapt 1 takes the first match left to right,
        // so the app's res wins over every AAR's.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "--extra-packages", String.join(":", packages), "-F", target.resolve("resources.ap_").toString()));
        // Output and errors share one stream read to its end before waitFor, so aapt can't block
        // on a full pipe; the log shows only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path after its contents, so a folder is empty when deleted;
            // a missing path is a no-op.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
