package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.stream.IntStream;

/**
 * The library fragments' list that reads its source only as far as a caller needs.
 */
public class LazyListTest {
    @Test
    public void getReadsFarPastTheCacheAndFailsPastTheSourcesEnd() {
        LazyList<Integer> list = new LazyList<>(new ArrayList<>(), IntStream.range(0, 200000).boxed().iterator());
        assertEquals(Integer.valueOf(199999), list.get(199999));
        assertEquals(200000, list.cache.size());
        try {
            list.get(200000);
            fail();
        } catch (NoSuchElementException expected) {
            // the source ran dry
        }
    }
}
