/*
 * Builds the app's linked resource package and the libraries' R classes from the archive lists and
 * src/main. main copies each archive's jars into the classes or test-classes output. It compiles
 * the resources of runtime archives once into cached flat zips and recompiles the app's own
 * resources on every run. It links everything with aapt2 under stable ids read from the committed
 * R.java, compares the linked ids with that file and exits with status 1 on any difference. Only
 * then does it write one R.java for each library package, from that library's R.txt symbols and
 * the linked values.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources: unpacks the AARs' jars, links all resources with
 * aapt2 keeping the ids of the committed R.java, checks them, and writes the libraries' R classes.
 * Arguments: work dir (holds aar-runtime.txt, aar-test.txt), src/main, classes, test-classes, R out dir.
 */
public class AndroidResources {
    /**
     * Owns the stable ids; its dots become slashes to find the committed R.java under
     * src/main/java.
     */
    static final String APP = "com.norradex.guessthesongth2016";
    /**
     * Passed to aapt2 link with -I so that references to framework resources resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        Path work = Path.of(a[0]), src = Path.of(a[1]), classes = Path.of(a[2]), testClasses = Path.of(a[3]), gen = Path.of(a[4]);
        // Runtime archives keep their listed order; test archives not already listed are appended,
        // so an archive in both lists counts as runtime.
        List<String> runtime = paths(work.resolve("aar-runtime.txt")), aars = new ArrayList<>(runtime);
        for (String p : paths(work.resolve("aar-test.txt"))) if (!aars.contains(p)) aars.add(p);

        Deque<String> flats = new ArrayDeque<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        for (String aar : aars) {
            // Only runtime archives give resources and R symbols; a test-only archive just adds
            // its jars to test-classes.
            boolean main = runtime.contains(aar);
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            // The flat zip is a cache named after the archive file: while it exists, resources are
            // neither extracted nor recompiled, so deleting it forces both.
            Path resDir = work.resolve("aar/" + name), flat = work.resolve("aar/" + name + ".zip");
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // classes.jar and every jar under libs/ are unpacked; their entries overwrite
                    // same-named files from archives handled earlier.
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        unzip(z.getInputStream(e), main ? classes : testClasses);
                    } else if (main && n.startsWith("res/") && !e.isDirectory()) {
                        // Set even when the zip is cached, so a cached zip is still added to the
                        // link.
                        hasRes = true;
                        if (!Files.exists(flat)) copy(z.getInputStream(e), resDir.resolve(n));
                    }
                }
                ZipEntry rTxt = z.getEntry("R.txt");
                if (main && rTxt != null) {
                    // The library package is the package attribute of the manifest; archives
                    // sharing a package merge into one symbol set, whose linked hash set drops
                    // repeated lines and keeps first-seen order.
                    String manifest = new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes());
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (!m.find()) throw new IllegalStateException("no package in " + aar);
                    String text = new String(z.getInputStream(rTxt).readAllBytes());
                    text.lines().filter(l -> !l.isBlank())
                        .forEach(l -> libSymbols.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>()).add(l));
                }
            }
            if (hasRes) {
                if (!Files.exists(flat)) run("aapt2", "compile", "--dir", resDir.resolve("res"), "-o", flat);
                // addFirst reverses the list order, so the first listed archive ends up last among
                // the libraries, directly before the app zip that is appended below.
                flats.addFirst(flat.toString()); // farthest dependency first
            }
        }

        Path appFlat = work.resolve("app.zip");
        // Unlike the library caches, the app zip is deleted and rebuilt every run, so edits under
        // src/main/res always reach the link.
        Files.deleteIfExists(appFlat);
        run("aapt2", "compile", "--dir", src.resolve("res"), "-o", appFlat);
        flats.addLast(appFlat.toString());

        // stable ids from the committed R.java: its ids stay the app's ids
        Map<String, Integer> appIds = new LinkedHashMap<>();
        Path rJava = src.resolve("java/" + APP.replace('.', '/') + "/R.java");
        String type = null;
        // Only non-final int fields written in decimal match. The class pattern also matches the
        // outer class R, so type stays R until the first nested class. Example: public static int
        // app_name = 2131165184; inside class string gives the key "string app_name".
        Pattern cls = Pattern.compile("class (\\w+)"), field = Pattern.compile("public static int (\\w+) = (-?\\d+);");
        for (String l : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(l), f = field.matcher(l);
            if (c.find()) type = c.group(1);
            else if (f.find()) appIds.put(type + " " + f.group(1), Integer.parseInt(f.group(2)));
        }
        Path ids = work.resolve("stable-ids.txt"), rTxt = work.resolve("R.txt");
        Files.write(ids, appIds.entrySet().stream().map(e -> {
            String[] k = e.getKey().split(" ");
            // Style fields carry underscores where the style names have dots, so those are turned
            // back into dots. The value prints as eight hex digits: 2131165184 becomes 0x7f070000.
            String n = k[0].equals("style") ? k[1].replace('_', '.') : k[1];
            return String.format("%s:%s/%s = 0x%08x", APP, k[0], n, e.getValue());
        }).collect(Collectors.toList()));

        List<Object> link = new ArrayList<>(List.of("aapt2", "link", "-o", work.resolve("resources.ap_"), "-I", FRAMEWORK,
            "--manifest", src.resolve("AndroidManifest.xml"), "--auto-add-overlay", "--stable-ids", ids, "--output-text-symbols", rTxt));
        // Assets are packed only when src/main/assets exists.
        if (Files.isDirectory(src.resolve("assets"))) link.addAll(List.of("-A", src.resolve("assets")));
        // The -R inputs keep the deque order, so with --auto-add-overlay the later zips, and the
        // app's last of all, override earlier values of the same resource.
        for (String f : flats) link.addAll(List.of("-R", f));
        run(link.toArray());

        // linked symbols: "type name" -> {kind, value}
        Map<String, String[]> linked = new HashMap<>();
        for (String l : Files.readAllLines(rTxt)) {
            // Lines read kind, type, name, value, as in "int string app_name 0x7f070000"; the
            // limit of 4 keeps an int[] value such as "{ 0x1, 0x2 }" whole, and shorter lines are
            // skipped.
            String[] p = l.split(" ", 4);
            if (p.length == 4) linked.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
        }
        int checked = 0;
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : appIds.entrySet()) {
            String[] v = linked.get(e.getKey());
            // An R.java id with no linked symbol is neither counted nor an error; only an id
            // linked to another value fails.
            if (v == null) continue;
            checked++;
            // Integer.decode reads the hex text, so 0x7f070000 compares as 2131165184 against the
            // R.java int.
            if (Integer.decode(v[1]) != e.getValue().intValue())
                wrong.add(String.format("%s: R.java 0x%08x, linked %s", e.getKey(), e.getValue(), v[1]));
        }
        System.out.println("AndroidResources: " + checked + " of " + appIds.size() + " R.java ids linked, " + wrong.size() + " differ");
        if (!wrong.isEmpty()) {
            wrong.forEach(System.err::println);
            // Stops after printing every difference, before any library R class is written.
            System.exit(1);
        }

        // the libraries' R classes, from their own R.txt symbols with the linked values
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String l : e.getValue()) {
                // The kind and value come from the link and not from the library's R.txt, so the
                // generated classes carry the ids the app was actually linked with.
                String[] p = l.split(" ", 4), v = linked.get(p[1] + " " + p[2]);
                if (v == null) continue; // a symbol of a dependency version not linked, as the Android plugin drops it
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static final ").append(v[0]).append(' ').append(p[2]).append(" = ").append(v[1]).append(";\n");
            }
            StringBuilder out = new StringBuilder("package " + e.getKey() + ";\npublic final class R {\n");
            // The TreeMap emits the nested classes sorted by type name, which keeps the text
            // identical between runs with the same inputs.
            types.forEach((t, body) -> out.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path file = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            String text = out.append("}\n").toString();
            if (Files.exists(file) && Files.readString(file).equals(text)) continue; // unchanged: javac need not rerun
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        }
    }

    static List<String> paths(Path list) throws IOException {
        String s = Files.readString(list).trim();
        // Splits on the platform path separator; a blank file gives an empty list instead of one
        // empty path.
        return s.isEmpty() ? List.of() : List.of(s.split(File.pathSeparator));
    }

    static void unzip(InputStream jar, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(jar)) {
            // The nested jar is streamed straight from the archive; directory entries are skipped
            // because copy creates the parent directories.
            for (ZipEntry e; (e = z.getNextEntry()) != null; )
                if (!e.isDirectory()) copy(z, dir.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void run(Object... cmd) throws Exception {
        // Arguments may be Paths or Strings, each turned into its string form; inheritIO sends
        // aapt2 output to the build log, and a nonzero exit stops the build with the full command
        // in the message.
        List<String> args = Arrays.stream(cmd).map(String::valueOf).collect(Collectors.toList());
        int rc = new ProcessBuilder(args).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", args));
    }
}
