/*
 * Checks that each compiled R class under target/classes has the same resource names and ids as
 * the R.java that aapt generated for its package under target/r. The test finds every R.class,
 * turns its folder into a package name, and builds two sorted sets of "Type.name=0xhex" strings:
 * one by reflection on the loaded class, one by parsing the generated source.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/** Each compiled R holds exactly the resources, at exactly the ids, that aapt gave its app's folder. */
public class ResourceIdsTest {
    /**
     * Matches either a nested class header, capturing its name, or an int field written as
     * name=0xhex with no spaces and lowercase digits; int arrays are not matched.
     */
    private static final Pattern LINE = Pattern.compile("class (\\w+)|int (\\w+)=(0x[0-9a-f]+);");

    @Test
    public void everyCompiledRMatchesWhatAaptMadeOfItsApp() throws Exception {
        Path classes = Paths.get("target/classes");
        List<String> packages;
        try (Stream<Path> files = Files.walk(classes)) {
            packages = files.filter(f -> f.endsWith("R.class"))
                    .map(f -> classes.relativize(f.getParent()).toString().replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
        }
        assertFalse("no R class was compiled", packages.isEmpty());
        for (String p : packages) {
            assertEquals(p, aaptIds(p), compiledIds(Class.forName(p + ".R")));
        }
    }

    private static Set<String> compiledIds(Class<?> r) throws IllegalAccessException {
        Set<String> ids = new TreeSet<>();
        for (Class<?> type : r.getDeclaredClasses()) {
            for (Field f : type.getFields()) {
                // toHexString writes lowercase digits with no padding, so 2130771968 becomes
                // 0x7f010000, which is the form the aapt text uses.
                ids.add(type.getSimpleName() + "." + f.getName() + "=0x" + Integer.toHexString(f.getInt(null)));
            }
        }
        return ids;
    }

    private static Set<String> aaptIds(String p) throws IOException {
        Path r = Paths.get("target/r", p, "R.java");
        Set<String> ids = new TreeSet<>();
        String type = null;
        for (String line : Files.readAllLines(r)) {
            Matcher m = LINE.matcher(line);
            if (!m.find()) continue;
            // A class header sets the type prefix for every field line that follows it.
            if (m.group(1) != null) type = m.group(1);
            else ids.add(type + "." + m.group(2) + "=" + m.group(3));
        }
        return ids;
    }
}
