/*
 * Runs the aapt tool on the packaged resources file and checks its text output. Every public
 * constant in the generated R classes must be listed with its id, type and name. The badging must
 * show the expected label, icon and banner.
 */
package com.velvitra.crashbandicoot;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PackageTest {

    private static String dump(String what) throws Exception {
        return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        String resources = dump("resources");
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold attribute arrays and indexes rather than resource ids, so they
            // are skipped.
            for (var field : type == R.styleable.class ? new java.lang.reflect.Field[0] : type.getFields()) {
                // Style names have dots that R fields write as underscores, so only styles swap
                // them back; e.g. Theme_Main at 0x7f0c0001 gives "0x7f0c0001
                // com.velvitra.crashbandicoot:style/Theme.Main:".
                String line = String.format("0x%08x com.velvitra.crashbandicoot:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName().replace('_', type == R.style.class ? '.' : '_'));
                assertTrue(line, resources.contains(line));
            }
        }
    }

    @Test
    public void manifestGivesLabelIconAndBanner() throws Exception {
        assertTrue(dump("badging").contains("label='Program' icon='res/mipmap/app_icon.png' banner='res/drawable/app_banner.png'"));
    }
}
