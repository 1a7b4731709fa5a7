/*
 * Checks that detection finds the one integration mod on the test classpath and reports it both in
 * the short status line and in the per-mod lines.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.mirivan.showmyskin.compat.CompatibilityManager;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Figura's fabric.mod.json is on the test classpath; no other integration mod is. */
class CompatTest {

    @Test
    void figuraIsDetectedAndTheOthersAreNot() {
        assertEquals("Figura", CompatibilityManager.statusLine());
        assertTrue(CompatibilityManager.customModelActive());
        List<String> lines = CompatibilityManager.statusLines();
        assertEquals("Figura: detected", lines.get(0));
        assertEquals("CPM: not found", lines.get(1));
        // Index 4 carries two mods on one line, separated by two spaces.
        assertEquals("Sodium: not found  Iris: not found", lines.get(4));
    }
}
