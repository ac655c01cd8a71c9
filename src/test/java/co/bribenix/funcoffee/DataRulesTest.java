/*
 * Checks two CoffeeDbHelpter rules over the data that setUp syncs from the test server: which
 * continents are listed for each language, and what setting-text lookups return when no row
 * matches.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;

import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.ContinentDB;
import co.bribenix.funcoffee.db.CountryCoffeeDB;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CoffeeDbHelpter's rules over the synced data: the continent filter and the setting-text fallback. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    @Rule
    public final Host.Server host = new Host.Server();

    @Before
    public void setUp() {
        StartTest.sync();
    }

    private static List<String> continents(int languageId) {
        return CoffeeDbHelpter.getContinentDBList(languageId).stream().map(ContinentDB::getTitle).collect(Collectors.toList());
    }

    @Test
    public void continentsWithoutCoffeesDroppedAndSortedBySort() {
        assertEquals(List.of("非洲", "亚洲"), continents(1));
        assertEquals(List.of("Africa", "Asia"), continents(2));
        // A coffee for continent 4 is stored before continent 4 itself; once both exist, that
        // continent is listed, ahead of the other two.
        CoffeeDbHelpter.insertcountryCoffees(List.of(new CountryCoffeeDB(21, "Kona", "Kona", "", "", "", 4)));
        CoffeeDbHelpter.insertContientDB(List.of(new ContinentDB(4, "大洋洲", 1, 0)));
        assertEquals(List.of("大洋洲", "非洲", "亚洲"), continents(1));
    }

    @Test
    public void settingTextIsEmptyWithoutRow() {
        assertEquals("设置", CoffeeDbHelpter.getSettingItemName(1, 2));
        // A missing row gives an empty string rather than null, for both the name and the
        // introduce text; a third language id has no rows either.
        assertEquals("", CoffeeDbHelpter.getSettingItemName(1, 999));
        assertEquals("", CoffeeDbHelpter.getSettingItemIntroduce(1, 999));
        assertEquals("", CoffeeDbHelpter.getSettingItemName(3, 2));
    }
}
