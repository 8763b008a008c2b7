/*
 * Scans the app's Java sources for R.string and R.raw references, then resolves each one through
 * the generated R class by reflection. Each string must be non-empty and each raw resource must
 * give at least one byte. It also checks that three map-scene strings each take exactly one format
 * argument.
 */
package com.telnenix.ralightsolutions.pushcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Every string and raw resource the code names is packaged under its R id. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyStringAndRawResourceTheCodeNamesResolves() throws Exception {
		Set<String> names = new TreeSet<>();
		// Group 1 is the resource type and group 2 is the name, so "R.string.title" becomes the
		// set entry "string.title"; the TreeSet removes duplicates and sorts the entries.
		Pattern ref = Pattern.compile("R\\.(string|raw)\\.(\\w+)");
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			// Path.endsWith compares whole name elements, so this skips only files named exactly
			// R.java; the string test keeps only .java files.
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java") && !f.endsWith("R.java"))::iterator) {
				Matcher m = ref.matcher(new String(Files.readAllBytes(p)));
				while (m.find()) names.add(m.group(1) + "." + m.group(2));
			}
		}
		// A scan that reads the wrong directory or matches nothing fails here instead of passing
		// with nothing checked.
		assertTrue(names.size() > 90);
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (String name : names) {
			String[] part = name.split("\\.");
			// "string.title" splits into the nested class R$string and its field title;
			// getInt(null) reads that static id.
			int id = Class.forName(R.class.getName() + "$" + part[0]).getField(part[1]).getInt(null);
			if (part[0].equals("string")) {
				assertTrue(name, res.getString(id).length() > 0);
			} else {
				try (InputStream in = res.openRawResource(id)) {
					assertTrue(name, in.read() >= 0);
				}
			}
		}
		for (int id : new int[] {R.string.next_map_scene_record, R.string.next_map_scene_level, R.string.next_map_scene_points})
			assertEquals(1, res.getString(id, 37).split("37", -1).length - 1);
	}
}
