/*
 * Checks under Robolectric that each field of the generated drawable and raw id classes names a
 * resource of that name and type, and that the resource loads: drawables must be non-null and raw
 * streams must equal their source file's bytes.
 */
package com.ixviVik.iowaLotteryResults;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * Reads the static id with a null receiver, checks its entry name and type, and returns it so
     * each test loads by the checked id.
     */
    private int assertNamed(Field field, String type) throws Exception {
        int id = field.getInt(null);
        assertEquals(field.getName(), resources.getResourceEntryName(id));
        assertEquals(type, resources.getResourceTypeName(id));
        return id;
    }

    @Test
    public void everyDrawableIdLoadsItsOwnDrawable() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(resources.getDrawable(assertNamed(field, "drawable"), null));
        }
    }

    @Test
    public void everyRawIdOpensItsOwnFile() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            int id = assertNamed(field, "raw");
            TypedValue value = new TypedValue();
            // Resolving references fills value.string with the resource's file path, which is then
            // used to find its source file.
            resources.getValue(id, value, true);
            try (InputStream in = resources.openRawResource(id)) {
                // The path is relative, so the test must run from the directory that contains
                // src/main.
                assertArrayEquals(Files.readAllBytes(Paths.get("src/main", value.string.toString())), in.readAllBytes());
            }
        }
    }
}
