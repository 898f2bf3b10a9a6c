import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource/AAR step of the Maven build, run by exec-maven-plugin in generate-sources as a
 * single-file Java program:  java tools/AndroidPrep.java key=value ...
 *
 *  1. unzips every *.aar that maven-dependency-plugin:copy-dependencies put in `aars` (compile+runtime scope)
 *     and `testAars` (test scope);
 *  2. extracts their classes.jar (+ libs/*.jar) into `classes` (target/classes), or, for AARs only in the
 *     test scope (androidx.test:monitor, ...), into `testClasses` (target/test-classes): javac and surefire
 *     see them with no further class-path configuration;
 *  3. copies each AAR's res/ into `work`, rewriting the aapt2-only syntax that aapt (v1) rejects;
 *  4. runs Debian's aapt: the app's res first (first -S wins), every AAR's res as an overlay, -I framework-res.apk,
 *     writing the app's R.java (-J `gen`), R.txt, and the binary resource apk (-F `apk`) that Robolectric loads;
 *  5. writes an R.java for every library package that has resources or whose classes use its own R class:
 *     rClasses=txt (default): only the symbols listed in that AAR's R.txt, with the app's final ids (what AGP does);
 *     rClasses=aapt: aapt --extra-packages (every library R gets every symbol: much more code to compile).
 *
 * keys: aars testAars classes testClasses manifest res [assets] gen work apk [aapt] [framework] [rClasses]
 *       [extraPackages] [skipRes] (regex of AAR names whose res/ is not merged)
 *       [extraPackages] (colon-separated packages of the app's own code that get a full R class too)
 */
public class AndroidPrep {
    static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern ID_REF = Pattern.compile("=\"@id/");

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
        Path aarDir = Paths.get(o.get("aars"));
        Path testAarDir = o.containsKey("testAars") ? Paths.get(o.get("testAars")) : null;
        Path classes = Paths.get(o.get("classes"));
        Path testClasses = Paths.get(o.get("testClasses"));
        Path manifest = Paths.get(o.get("manifest"));
        Path appRes = Paths.get(o.get("res"));
        Path assets = o.containsKey("assets") ? Paths.get(o.get("assets")) : null;
        Path gen = Paths.get(o.get("gen"));
        Path work = Paths.get(o.get("work"));
        Path apk = Paths.get(o.get("apk"));
        String aapt = o.getOrDefault("aapt", "aapt");
        String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        boolean rFromTxt = !"aapt".equals(o.get("rClasses"));

        // ---- up to date? fingerprint = arguments + path and SHA-256 of every input file (the AAR copies are
        //      re-made by every build, so their mtimes mean nothing) + size/mtime of framework-res.apk and aapt
        List<Path> inputs = new ArrayList<>();
        for (Path p : new Path[]{aarDir, testAarDir, manifest, appRes, assets, Paths.get("tools/AndroidPrep.java")})
            if (p != null && Files.exists(p)) try (Stream<Path> s = Files.walk(p)) { s.filter(Files::isRegularFile).forEach(inputs::add); }
        Collections.sort(inputs);
        StringBuilder fp = new StringBuilder(String.join(" ", a)).append('\n');
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        for (Path p : inputs) fp.append(p).append(' ').append(HexFormat.of().formatHex(md.digest(Files.readAllBytes(p)))).append('\n');
        Path fw = Paths.get(framework);
        if (Files.exists(fw)) fp.append(fw).append(' ').append(Files.size(fw)).append(' ').append(Files.getLastModifiedTime(fw).toMillis()).append('\n');
        Path stamp = work.resolve("stamp.txt");
        Path marker = classes.resolve("META-INF/aar-classes.extracted");
        if (Files.exists(stamp) && Files.exists(apk) && Files.exists(gen) && Files.exists(marker)
                && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(fp.toString())) {
            System.out.println("[AndroidPrep] up to date");
            return;
        }
        long t0 = System.currentTimeMillis();
        deleteTree(work); deleteTree(gen);
        Files.createDirectories(work); Files.createDirectories(gen); Files.createDirectories(apk.getParent());
        String appPkg = readPackage(manifest);

        // ---- libraries: classes, fixed res, which packages need an R class
        List<String> resArgs = new ArrayList<>();
        Map<String, Path> libR = new TreeMap<>();      // library package -> its R.txt (may not exist)
        List<Path> libs = unzipAars(aarDir, work.resolve("aar-main"));
        int nClasses = 0;
        for (Path lib : libs) {
            String pkg = readPackage(lib.resolve("AndroidManifest.xml"));
            Path res = lib.resolve("res");
            // skipRes: AARs whose classes are needed but whose res/ clashes with AndroidX's (the old support library)
            boolean skip = o.containsKey("skipRes") && lib.getFileName().toString().matches(o.get("skipRes"));
            boolean hasRes = !skip && Files.isDirectory(res) && countFiles(res) > 0;
            if (hasRes) {
                Path dst = work.resolve("res").resolve(lib.getFileName().toString());
                copyFixed(res, dst);
                resArgs.add("-S"); resArgs.add(dst.toString());
            }
            Path cj = lib.resolve("classes.jar");
            boolean refsR = Files.exists(cj) && referencesOwnR(cj, pkg);
            if (pkg != null && !pkg.equals(appPkg) && (hasRes || refsR)) libR.put(pkg, lib.resolve("R.txt"));
            nClasses += extractJars(lib, classes);
        }
        int nTestClasses = 0;
        for (Path lib : unzipAars(testAarDir, work.resolve("aar-test"))) {
            // an AAR that is also in the compile/runtime scope is already in target/classes
            if (Files.exists(work.resolve("aar-main").resolve(lib.getFileName()))) continue;
            nTestClasses += extractJars(lib, testClasses);
        }

        // ---- aapt
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", work.toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }   // first -S wins
        cmd.addAll(resArgs);
        if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        List<String> extra = new ArrayList<>();
        if (o.containsKey("extraPackages")) extra.add(o.get("extraPackages"));   // the app's own other R packages
        if (!rFromTxt) extra.addAll(libR.keySet());
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (!out.isBlank()) System.out.println(out);
        if (rc != 0) { System.err.println("[AndroidPrep] aapt failed, rc=" + rc + "; command in " + work.resolve("aapt-command.txt")); System.exit(1); }

        // ---- library R classes from their R.txt
        int nSymbols = 0;
        if (rFromTxt) {
            Map<String, String[]> app = readRTxt(work.resolve("R.txt"));   // "kind/name" -> {type, value}
            for (Map.Entry<String, Path> e : libR.entrySet()) nSymbols += writeLibraryR(e.getKey(), e.getValue(), app, gen);
        }

        Files.createDirectories(marker.getParent());
        Files.write(marker, new byte[0]);
        Files.write(stamp, fp.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("[AndroidPrep] " + libs.size() + " AARs, " + nClasses + " classes -> " + classes + ", " + nTestClasses
                + " test-only classes, " + libR.size() + " library R classes (" + (rFromTxt ? nSymbols + " symbols from R.txt" : "aapt --extra-packages")
                + "), " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ------------------------------------------------------------------ R.txt

    /** R.txt lines: "int attr foo 0x7f040001", "int[] styleable Foo { 0x1, 0x2 }", "int styleable Foo_bar 1". */
    static Map<String, String[]> readRTxt(Path f) throws IOException {
        Map<String, String[]> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            m.put(p[1] + "/" + p[2], new String[]{p[0], p[3]});
        }
        return m;
    }

    static int writeLibraryR(String pkg, Path libRTxt, Map<String, String[]> app, Path gen) throws IOException {
        // symbols of the library; without an R.txt, every symbol of the app
        Collection<String> keys = Files.exists(libRTxt) ? readRTxt(libRTxt).keySet() : app.keySet();
        Map<String, List<String>> byKind = new TreeMap<>();
        int n = 0;
        for (String k : keys) {
            String[] v = app.get(k);
            if (v == null) continue;                       // declared by the lib but not in the final table
            String kind = k.substring(0, k.indexOf('/')), name = k.substring(k.indexOf('/') + 1);
            String value = v[0].equals("int[]") ? v[1].replace("{", "{ ").replace("}", " }") : v[1];
            byKind.computeIfAbsent(kind, x -> new ArrayList<>())
                  .add("    public static final " + v[0] + " " + name + " = " + value + ";");
            n++;
        }
        StringBuilder sb = new StringBuilder("/* Generated by AndroidPrep from R.txt. */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byKind.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String l : e.getValue()) sb.append("  ").append(l).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        return n;
    }

    // ------------------------------------------------------------------ AARs

    /** Unzip every *.aar of dir into out/<file name without .aar>/ ; returns those directories, sorted. */
    static List<Path> unzipAars(Path dir, Path out) throws IOException {
        List<Path> result = new ArrayList<>();
        if (dir == null || !Files.isDirectory(dir)) return result;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String n = aar.getFileName().toString();
            Path d = out.resolve(n.substring(0, n.length() - 4));
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    Path f = d.resolve(e.getName()).normalize();
                    if (!f.startsWith(d)) continue;
                    if (e.isDirectory()) { Files.createDirectories(f); continue; }
                    Files.createDirectories(f.getParent());
                    Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            result.add(d);
        }
        return result;
    }

    static String readPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = PKG.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    static long countFiles(Path d) throws IOException { try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).count(); } }

    /** Does any class in the jar reference pkg/R$xxx (library R classes are generated at app build time)? */
    static boolean referencesOwnR(Path jar, String pkg) throws IOException {
        if (pkg == null) return false;
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.ISO_8859_1);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (!e.getName().endsWith(".class")) continue;
                if (indexOf(z.readAllBytes(), needle) >= 0) return true;
            }
        }
        return false;
    }

    static int indexOf(byte[] h, byte[] n) {
        outer:
        for (int i = 0; i <= h.length - n.length; i++) { for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer; return i; }
        return -1;
    }

    static int extractJars(Path lib, Path into) throws IOException {
        int n = 0;
        List<Path> jars = new ArrayList<>();
        if (Files.exists(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
        if (Files.isDirectory(lib.resolve("libs"))) try (Stream<Path> s = Files.list(lib.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        for (Path jar : jars) try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || name.equals("module-info.class") || name.endsWith("/module-info.class")
                        || name.equalsIgnoreCase("META-INF/MANIFEST.MF") || name.matches("(?i)META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path out = into.resolve(name).normalize();
                if (!out.startsWith(into.normalize())) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                if (name.endsWith(".class")) n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ res fixes for aapt v1

    /** Copy a res/ tree, rewriting aapt2-only syntax that aapt v1 rejects. */
    static void copyFixed(Path src, Path dst) throws IOException {
        Files.walkFileTree(src, new SimpleFileVisitor<>() {
            @Override public FileVisitResult preVisitDirectory(Path d, BasicFileAttributes at) throws IOException {
                Files.createDirectories(dst.resolve(src.relativize(d).toString())); return FileVisitResult.CONTINUE;
            }
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes at) throws IOException {
                Path out = dst.resolve(src.relativize(f).toString());
                String dir = f.getParent().getFileName().toString();
                if (f.toString().endsWith(".xml")) {
                    String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8), o = s;
                    if (dir.startsWith("values")) {
                        // aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
                        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                        // <attr name="android:foo" format="..."/> in a declare-styleable: aapt1 reads it as a redefinition
                        Matcher m = ATTR_TAG.matcher(s); StringBuilder sb = new StringBuilder();
                        while (m.find()) {
                            String tag = m.group();
                            if (tag.contains("name=\"android:")) tag = FORMAT_ATTR.matcher(tag).replaceAll("");
                            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                        }
                        m.appendTail(sb); s = sb.toString();
                    } else if (dir.startsWith("layout") || dir.startsWith("menu")) {
                        // aapt2 allows forward references @id/x to ids declared later in the file; aapt1 needs @+id
                        s = ID_REF.matcher(s).replaceAll("=\"@+id/");
                    }
                    if (!s.equals(o)) { Files.write(out, s.getBytes(StandardCharsets.UTF_8)); return FileVisitResult.CONTINUE; }
                }
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
