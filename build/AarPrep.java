/*
 * Prepares Android libraries for a plain Java build and for Robolectric tests. main reads
 * key=value arguments into the static base, target and frameworkRes fields, then for each AAR
 * listed in target/aar-all.txt it unpacks the resources once into target/aars/<name>, rewrites
 * them for aapt v1 and extracts its jars into classes or test-classes. The resource directories
 * and manifest packages it collects feed a single aapt package run, which writes R sources under
 * generated-sources/r and the archive app-resources.ap_. Each R.java is then patched, R2 copies
 * are written, and the properties file pointing at the manifest and archive is written last. The
 * other methods read the static fields, so they work only after main has set them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin with the single-file source launcher).
 * Maven puts no AAR on a class path and Debian's aapt (v1) can't read the AARs' aapt2-era resources as they are, so:
 * unzips each AAR's classes into the class path, copies and cleans its resources, runs aapt over the app's and the
 * AARs' resources (R in the app's package, the shared module's and each AAR's), writes R2 from aapt's R, and the
 * properties file from which Robolectric finds the manifest and the resource apk.
 */
public class AarPrep {
    /**
     * Set once in main from the base and target arguments; every path the tool reads or writes is
     * resolved against one of these two.
     */
    static Path base, target;
    /**
     * Passed to aapt both as the -I include for linking and as the file dumped to list the
     * framework's attributes.
     */
    static String frameworkRes;

    /** Packages whose R the app's code imports besides the app's own (aapt writes one R in each). */
    static final String[] R_PACKAGES = {"com.galdara.commonbase"};
    /** Packages whose R2 (ButterKnife's copy of R with constant ids) the code imports. */
    static final String[] R2_PACKAGES = {"com.galdara.commonbase"};

    /**
     * Arguments are key=value pairs; base, target and frameworkRes are read, and any other key is
     * ignored.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Splits at the first '=', so a value may itself contain '='; a repeated key keeps its
        // last value, and an argument with no '=' makes substring throw.
        for (String s : args) a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        // A missing base or target argument gives null here, and Paths.get then throws before any
        // work is done.
        base = Paths.get(a.get("base"));
        target = Paths.get(a.get("target"));
        frameworkRes = a.get("frameworkRes");
        // aar-main.txt names the AARs whose classes go to the main class directory; any AAR in
        // aar-all.txt but not in this list goes to test-classes.
        List<Path> main = readList(target.resolve("aar-main.txt"));
        List<Path> all = readList(target.resolve("aar-all.txt"));
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        List<Path> resDirs = new ArrayList<>();
        // LinkedHashSet keeps the fixed packages first and then the AAR packages in list order,
        // dropping duplicates; that order is the order passed to --extra-packages.
        Set<String> packages = new LinkedHashSet<>(Arrays.asList(R_PACKAGES));
        for (Path aar : all) {
            // Path.equals compares the path text, so the same AAR must be written identically in
            // both list files to count as main.
            boolean isMain = main.contains(aar);
            String name = aarName(aar);
            Path out = target.resolve("aars").resolve(name);
            Path stamp = out.resolve(".done");
            // The stamp is written only after unpacking and cleaning finish, so an interrupted run
            // repeats this AAR; deleteTree first removes any half-written output.
            if (!Files.exists(stamp)) {
                deleteTree(out);
                Files.createDirectories(out);
                unpack(aar, out);
                cleanResources(out.resolve("res"));
                Files.writeString(stamp, "");
            }
            // the class directories may have been cleaned since: unpacked again then
            Path classesStamp = (isMain ? classes : testClasses).resolve("META-INF/aars/" + name);
            // The stamp lives inside the class directory itself, so deleting that directory also
            // deletes the stamp and forces the jars to be extracted again.
            if (!Files.exists(classesStamp)) {
                unpackClasses(aar, isMain ? classes : testClasses);
                Files.createDirectories(classesStamp.getParent());
                Files.writeString(classesStamp, "");
            }
            // Resource directories are collected in aar-all.txt order and later follow the app's
            // own res directory in the aapt command.
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package="..." attribute in the manifest text; a manifest without
                // one adds no package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // aapt must run before the config is written, because the config names the
        // app-resources.ap_ that aapt produces.
        runAapt(resDirs, packages);
        writeTestConfig();
    }

    /**
     * The file holds one line of paths joined by File.pathSeparator, such as a:b on Unix.
     */
    static List<Path> readList(Path file) throws IOException {
        // A missing file and a blank file both give an empty list, so the loop in main then does
        // nothing.
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** group.artifact-version from the local repository path .../group/artifact/version/artifact-version.aar */
    static String aarName(Path aar) {
        Path version = aar.getParent(), artifact = version.getParent();
        List<String> group = new ArrayList<>();
        // The AAR has to sit below a directory named repository: each directory above the artifact
        // is prepended until that name is reached.
        for (Path p = artifact.getParent(); p != null && !p.getFileName().toString().equals("repository"); p = p.getParent())
            group.add(0, p.getFileName().toString());
        return String.join(".", group) + "." + artifact.getFileName() + "-" + version.getFileName();
    }

    /**
     * Each matching jar is expanded in zip entry order with REPLACE_EXISTING, so a class that
     * appears in two of the jars keeps the last copy read.
     */
    static void unpackClasses(Path aar, Path classesDir) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unjar(in, classesDir); }
                }
            }
        }
    }

    /**
     * Copies only res/, AndroidManifest.xml and R.txt; directory entries are skipped because
     * createDirectories makes every parent a file needs.
     */
    static void unpack(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path dst = out.resolve(n);
                    Files.createDirectories(dst.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    /**
     * The caller's try-with-resources closes the entry stream this reads from.
     */
    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // Each jar's manifest is skipped, so none of them is copied into the class directory.
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            // After normalize, a name containing ../ that would leave dir fails startsWith and is
            // skipped.
            Path dst = dir.resolve(e.getName()).normalize();
            if (!dst.startsWith(dir)) continue;
            Files.createDirectories(dst.getParent());
            // Reading from the ZipInputStream yields only the current entry's bytes, so the copy
            // stops at the end of that entry.
            Files.copy(z, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The aapt2-era constructs that aapt v1 refuses, rewritten on the copies. */
    static void cleanResources(Path res) throws IOException {
        // An AAR with no res directory needs no cleaning.
        if (!Files.isDirectory(res)) return;
        // resource directories for APIs newer than the framework-res aapt links against
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.collect(Collectors.toList())) {
                // Finds the first -v followed by digits in the folder name. Example: values-v31
                // gives 31, which is above 29, so the folder is deleted; values-v21 is kept.
                Matcher m = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
            }
        }
        // Loaded once and cached, because every AAR and runAapt all need the same set.
        Set<String> frameworkAttrs = frameworkAttrs();
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Matches a whole macro element plus the whitespace after it, so removing it leaves no
        // blank line.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        // The first pass collects every macro of this AAR before any file is rewritten, so a file
        // listed before the macro's definition still gets its @macro references replaced.
        for (Path x : xmls) {
            String t = Files.readString(x);
            Matcher m = macro.matcher(t);
            boolean found = false;
            while (m.find()) { macros.put(m.group(1), m.group(2)); found = true; }
            if (found) Files.writeString(x, m.replaceAll(""));
        }
        // Group 1 is the tag and the \1 back-reference requires the same closing tag. The body may
        // not contain '<', so an attr that holds enum or flag children never matches.
        Pattern unknownAttr = Pattern.compile("<(attr|item) name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>[^<]*</\\1>)");
        for (Path x : xmls) {
            String t = Files.readString(x), o = t;
            // True for every folder whose name starts with values, such as values, values-night or
            // values-v21.
            boolean values = x.getParent().getFileName().toString().startsWith("values");
            // The macros map is built per call, so a macro defined in one AAR is not substituted
            // in another.
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey(), e.getValue());
            if (values) {
                // Example: <id name="a"/> becomes <item type="id" name="a"/>; the next line does
                // the same for an id with text, dropping the text.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format from declarations of android: attributes, whichever comes
                // first, name or format; for example, <attr name="android:x" format="float"/>
                // becomes <attr name="android:x"/>.
                t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                t = t.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A dimen whose value ends in % is turned into a fraction item; for example,
                // <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                Matcher m = unknownAttr.matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(2)) ? Matcher.quoteReplacement(m.group()) : "");
                m.appendTail(sb);
                t = sb.toString();
            } else {
                // Outside values folders, every "@id/ reference becomes "@+id/, so an id that is
                // referenced but never declared is created.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // Files are rewritten only when something changed.
            if (!t.equals(o)) Files.writeString(x, t);
        }
    }

    /**
     * Null until the first frameworkAttrs call, then shared by all later calls.
     */
    static Set<String> frameworkAttrsCache;

    static Set<String> frameworkAttrs() throws IOException {
        if (frameworkAttrsCache != null) return frameworkAttrsCache;
        Set<String> s = new HashSet<>();
        // Runs with check false, so a failing dump does not throw; output with no android:attr/
        // names gives an empty set, and cleanResources then removes every android: attr and item.
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(run(List.of("aapt", "dump", "resources", frameworkRes), false));
        while (m.find()) s.add(m.group(1));
        return frameworkAttrsCache = s;
    }

    static void runAapt(List<Path> aarRes, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // The whole directory is cleared each run, so an R left by a package that is no longer
        // listed does not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes each R under its package folders below -J, and -f overwrites existing files.
        // --auto-add-overlay lets a later -S directory add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-J", gen.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", frameworkRes, "-F", target.resolve("app-resources.ap_").toString()));
        Path appRes = base.resolve("src/main/res");
        // aapt gives the first match among the -S directories precedence, so the app's own res
        // overrides any AAR resource of the same name.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : aarRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.add("--extra-packages");
        // aapt writes a copy of R in each of these packages, joined with ':' as the option
        // expects.
        cmd.add(String.join(":", packages));
        run(cmd, true);
        // attributes aapt dropped as unknown to framework-res, which library code still reads
        Set<String> attrs = frameworkAttrs();
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
                Files.writeString(r, addMissingAndroidStyleables(Files.readString(r), attrs));
        }
        // The app's R is expected under com/vallevo/sc; if aapt wrote no R there, readString
        // throws.
        String appR = Files.readString(gen.resolve("com/vallevo/sc/R.java"));
        // The text from the class header on (aapt's header and package line are dropped) is copied
        // with R renamed to R2, and each listed package gets its own package line. The ids are the
        // app R's constant values from the same aapt run.
        for (String p : R2_PACKAGES) writeClass(gen, p, "R2", appR.substring(appR.indexOf("public final class R {")).replaceFirst("class R \\{", "class R2 {"));
    }

    /** Library code reads R.styleable.X_android_lStar; aapt left the attr out of X, so point the index at X's own. */
    static String addMissingAndroidStyleables(String r, Set<String> attrs) {
        // Returns R unchanged when it has no ColorStateListItem styleable or already has the lStar
        // field, so patching a second time changes nothing.
        if (!r.contains("ColorStateListItem")) return r;
        if (r.contains("ColorStateListItem_android_lStar")) return r;
        // Inserts the field right after the first alpha index with the value 0, the first slot of
        // the ColorStateListItem array; if there is no alpha field, nothing is inserted.
        return r.replaceFirst("(public static final int ColorStateListItem_android_alpha\\s*=\\s*\\d+;)",
            "$1\n        public static final int ColorStateListItem_android_lStar = 0;");
    }

    static void writeClass(Path gen, String pkg, String name, String body) throws IOException {
        // Dots in the package name become folders below gen, with the package line put in front of
        // the body.
        writeFile(gen.resolve(pkg.replace('.', '/')).resolve(name + ".java"), "package " + pkg + ";\n\n" + body);
    }

    static void writeFile(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.writeString(p, s);
    }

    static void writeTestConfig() throws IOException {
        // Placed in test-classes so the file is found on the test class path as
        // com/android/tools/test_config.properties, which is where Robolectric looks for it.
        Path p = target.resolve("test-classes/com/android/tools/test_config.properties");
        writeFile(p, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + target.resolve("app-resources.ap_") + "\n"
            + "android_custom_package=com.vallevo.sc\n");
    }

    static String run(List<String> cmd, boolean check) throws IOException {
        // stderr is merged into stdout, and all output is read before waitFor; a child blocked on
        // a full pipe would otherwise never exit.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try { p.waitFor(); } catch (InterruptedException e) { throw new IOException(e); }
        if (check && p.exitValue() != 0) {
            System.err.println(out);
            // Only the first two words of the command are named, for example "failed: aapt
            // package"; the full output is printed just above.
            throw new IOException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        return out;
    }

    /**
     * A path that does not exist is left alone.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Sorting paths in reverse puts each child before its parent, so every directory is
            // already empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
