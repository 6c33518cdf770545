package fenretro;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class WorldTest {
  static double at(SWIGTYPE_p_p_double rows, int row, int column) {
    return World.double_array_getitem(World.double_p_array_getitem(rows, row), column);
  }

  @Test
  public void arraysReadBackWhatWasSet() {
    SWIGTYPE_p_double row = World.new_double_array(3);
    for (int i = 0; i < 3; i++) {
      World.double_array_setitem(row, i, i + 0.5);
    }
    for (int i = 0; i < 3; i++) {
      assertEquals(i + 0.5, World.double_array_getitem(row, i));
    }
    SWIGTYPE_p_p_double rows = World.new_double_p_array(2);
    World.double_p_array_setitem(rows, 0, row);
    for (int i = 0; i < 3; i++) {
      assertEquals(i + 0.5, at(rows, 0, i));
    }
    assertNull(World.double_p_array_getitem(rows, 1));
    World.delete_double_p_array(rows);
    World.delete_double_array(row);
  }
}
