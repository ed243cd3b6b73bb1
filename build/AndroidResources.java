// Build step (run by exec-maven-plugin in `initialize`): the Android Gradle plugin's part of the build.
// Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
// target/classes, runs Debian's aapt over the app's and the libraries' resources (R sources and the
// resource apk that Robolectric reads), and writes each library's R class over the app's ids.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step that prepares the app's resources, R sources and Robolectric config before
 * compilation, from the AARs in target/aars.
 */
public class AndroidResources {
    static final String APP_PACKAGE = "in.fennevel.generp";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), unpacked = target.resolve("aar");
        Path rDir = target.resolve("generated-sources/r"), libIds = target.resolve("aar-ids/values");
        Files.createDirectories(classes);
        Files.createDirectories(libIds);
        Set<String> packages = new TreeSet<>(), refIds = new TreeSet<>();
        // aapt gives the first -S folder precedence, so the app's res, listed here first, wins
        // over any library's. --auto-add-overlay lets later folders add names the app doesn't
        // declare, and -m places the R sources in package folders under -J.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting fixes the order of the -S folders and of class overwrites in target/classes, so
        // every run gives the same result.
        Arrays.sort(aars);
        for (File aar : aars) {
            Path dir = unpacked.resolve(aar.getName().replace(".aar", ""));
            unzip(aar.toPath(), dir, null);
            // Only the first package attribute counts. A library whose manifest has none gets no R
            // class of its own.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs"))) try (var s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            // META-INF and module descriptors are left out, since every jar brings its own and
            // they would overwrite each other in the one output folder.
            for (Path jar : jars) if (Files.exists(jar)) unzip(jar, classes, n -> !n.startsWith("META-INF") && !n.equals("module-info.class"));
            Path res = dir.resolve("res");
            // An empty res folder is never passed to aapt.
            if (Files.isDirectory(res) && patchResources(res, refIds)) cmd.addAll(List.of("-S", res.toString()));
        }
        StringBuilder ids = new StringBuilder("<resources>\n");
        // Libraries may name ids as @id/x without declaring them. Declaring every collected name
        // once, in sorted order since refIds is a TreeSet, lets aapt resolve them.
        for (String id : refIds) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(libIds.resolve("ids.xml"), ids.append("</resources>\n"));
        // -S expects a res folder whose subfolders are resource types, so it gets the parent of
        // values.
        cmd.addAll(List.of("-S", libIds.getParent().toString(), "-I", FRAMEWORK, "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Files.createDirectories(rDir);
        // inheritIO puts aapt's errors in the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's R classes become extendable; each library's R inherits their fields, so every
        // library reads the ids of the resource apk.
        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Dropping final from the nested classes lets library R classes extend them. For example,
        // "public static final class id" becomes "public static class id".
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        Matcher types = Pattern.compile("public static class (\\w+)").matcher(r);
        StringBuilder nested = new StringBuilder();
        // Each type gives one line per library, such as "public static final class id extends
        // in.fennevel.generp.R.id {}".
        while (types.find())
            nested.append("    public static final class ").append(types.group(1)).append(" extends ")
                  .append(APP_PACKAGE).append(".R.").append(types.group(1)).append(" {}\n");
        // A library sharing the app's package would otherwise overwrite the R.java aapt just
        // wrote.
        packages.remove(APP_PACKAGE);
        for (String pkg : packages) {
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, "package " + pkg + ";\n\npublic final class R {\n" + nested + "}\n");
        }

        // Robolectric's binary resource mode reads the manifest and the resource apk from here.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_merged_assets=" + assets + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Rewrites what aapt v1 rejects in a library's values and collects the ids its files name;
     *  false when the folder holds no resources. */
    static boolean patchResources(Path res, Set<String> refIds) throws IOException {
        List<Path> files;
        try (var s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
        // Matches @id/name after a quote or '>', so both attribute values and element text are
        // found. "@+id/" never matches, because '+' sits between '@' and "id".
        Pattern ref = Pattern.compile("[\">]@id/(\\w+)");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String text = Files.readString(f), fixed = text.replaceAll("<id name=", "<item type=\"id\" name=")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            Matcher m = ref.matcher(fixed);
            while (m.find()) refIds.add(m.group(1));
            // Only changed files are written back; the others keep their contents and timestamps.
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
        // Non-XML files count too, so a res folder holding only images still goes to aapt.
        return !files.isEmpty();
    }

    /**
     * Decides by entry name whether an entry is extracted. Passing null to unzip takes every
     * entry.
     */
    interface Filter { boolean take(String name); }

    static void unzip(Path zip, Path to, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (filter != null && !filter.take(e.getName()))) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // A later archive replaces an entry of the same name, so with the sorted order the
                // last AAR's copy of a class wins.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
