/*
 * Runs JUnit tests on the World bindings using a 210 Hz half-amplitude sine sampled at 16 kHz. dio
 * builds the signal and runs Dio, and it stores the signal, the frame times, the F0 and the sizes
 * in instance fields. time and d4c read those fields, so each test calls dio first. rows and at
 * build and read per-frame two-level arrays. The tests check array round trips, Dio and StoneMask
 * F0, the CheapTrick spectral peak, D4C aperiodicity, and the period and level of the
 * resynthesised signal.
 */
package fenretro;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class WorldTest {
  static final int FS = 16000;
  static final double TONE = 210;

  /**
   * These fields are filled by dio and hold the state each test works on.
   */
  SWIGTYPE_p_double x, times, f0;
  int length, frames;
  double framePeriod;

  /** A tone of TONE Hz for toneLength samples, then silence up to length, through Dio. */
  void dio(int toneLength, int length) {
    this.length = length;
    x = World.new_double_array(length);
    for (int n = 0; n < length; n++) {
      // Sample n falls at n / FS seconds, and the tone stops at toneLength.
      World.double_array_setitem(x, n, n < toneLength ? 0.5 * Math.sin(2 * Math.PI * TONE * n / FS) : 0);
    }
    DioOption option = new DioOption();
    World.InitializeDioOption(option);
    framePeriod = option.getFrame_period();
    frames = World.GetSamplesForDIO(FS, length, framePeriod);
    times = World.new_double_array(frames);
    f0 = World.new_double_array(frames);
    World.Dio(x, length, FS, option, times, f0);
  }

  double time(int frame) {
    return World.double_array_getitem(times, frame);
  }

  static SWIGTYPE_p_p_double rows(int count, int width) {
    SWIGTYPE_p_p_double rows = World.new_double_p_array(count);
    for (int i = 0; i < count; i++) {
      World.double_p_array_setitem(rows, i, World.new_double_array(width));
    }
    return rows;
  }

  static double at(SWIGTYPE_p_p_double rows, int row, int column) {
    return World.double_array_getitem(World.double_p_array_getitem(rows, row), column);
  }

  SWIGTYPE_p_p_double d4c(SWIGTYPE_p_double f0, int fftSize) {
    D4COption option = new D4COption();
    World.InitializeD4COption(option);
    // D4C fills fftSize / 2 + 1 bins per frame.
    SWIGTYPE_p_p_double aperiodicity = rows(frames, fftSize / 2 + 1);
    World.D4C(x, length, FS, times, f0, frames, fftSize, option, aperiodicity);
    return aperiodicity;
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
    // The test expects a slot that was never set to read back as null.
    assertNull(World.double_p_array_getitem(rows, 1));
    World.delete_double_p_array(rows);
    World.delete_double_array(row);
  }

  @Test
  public void dioAndStoneMaskFindTheToneAndNotTheSilence() {
    // The signal lasts one second, with the tone in its first half.
    dio(FS / 2, FS);
    // One second is 1000 ms, so a 5 ms frame period would give 201 frames.
    assertEquals(1000 / (int) framePeriod + 1, frames);
    SWIGTYPE_p_double refined = World.new_double_array(frames);
    World.StoneMask(x, length, FS, times, f0, frames, refined);
    for (int i = 0; i < frames; i++) {
      // Frame i lies at i * framePeriod ms, and dividing by 1000 turns that into seconds.
      assertEquals(i * framePeriod / 1000, time(i), 1e-12);
      double estimate = World.double_array_getitem(f0, i), better = World.double_array_getitem(refined, i);
      // Frames near 0 s and near the 0.5 s edge are left unchecked; only frames well inside the
      // tone or the silence are tested.
      if (time(i) >= 0.05 && time(i) <= 0.45) {
        assertEquals(TONE, estimate, TONE * 0.01);
        // Refinement must strictly shrink the error on every tone frame.
        assertTrue(Math.abs(better - TONE) < Math.abs(estimate - TONE), "frame " + i + ": " + better);
      } else if (time(i) >= 0.55) {
        assertEquals(0, estimate);
        assertEquals(0, better);
      }
    }
  }

  @Test
  public void cheapTrickPeaksAtTheTonesBin() {
    dio(FS / 2, FS / 2);
    CheapTrickOption option = new CheapTrickOption();
    World.InitializeCheapTrickOption(FS, option);
    int fftSize = option.getFft_size();
    // The window size is in samples; with an 80 Hz floor it would be 601, so the FFT size must be
    // 1024, since 512 <= 601 < 1024.
    double window = 3 * FS / option.getF0_floor() + 1;
    assertEquals(1, Integer.bitCount(fftSize));
    assertTrue(fftSize > window && fftSize / 2 <= window, "fft size " + fftSize);
    SWIGTYPE_p_p_double spectrogram = rows(frames, fftSize / 2 + 1);
    World.CheapTrick(x, length, FS, times, f0, frames, option, spectrogram);
    // Ten frames at each end are skipped.
    for (int i = 10; i < frames - 10; i++) {
      int peak = 0;
      for (int bin = 1; bin <= fftSize / 2; bin++) {
        // The strict comparison keeps the lower bin on ties, and bin 0 is the starting candidate.
        if (at(spectrogram, i, bin) > at(spectrogram, i, peak)) peak = bin;
      }
      // With a 1024-point FFT, 210 * 1024 / 16000 = 13.44, so bin 13 is expected.
      assertEquals(Math.round(TONE * fftSize / FS), peak, "frame " + i);
    }
  }

  @Test
  public void d4cIsLowOnTheToneAndNearOneOnSilence() {
    dio(FS / 2, FS);
    SWIGTYPE_p_p_double aperiodicity = d4c(f0, 1024);
    for (int i = 0; i < frames; i++) {
      // A 1024-point FFT gives 513 bins, indices 0 to 512.
      for (int bin = 0; bin <= 512; bin++) {
        if (time(i) >= 0.05 && time(i) <= 0.45) assertTrue(at(aperiodicity, i, bin) < 0.01, "frame " + i);
        if (time(i) >= 0.55) assertTrue(at(aperiodicity, i, bin) > 0.99, "frame " + i);
      }
    }
  }

  @Test
  public void synthesisGivesTheTonesPeriodAndLevelBack() {
    dio(FS, FS);
    SWIGTYPE_p_double refined = World.new_double_array(frames);
    World.StoneMask(x, length, FS, times, f0, frames, refined);
    CheapTrickOption option = new CheapTrickOption();
    World.InitializeCheapTrickOption(FS, option);
    int fftSize = option.getFft_size();
    SWIGTYPE_p_p_double spectrogram = rows(frames, fftSize / 2 + 1);
    World.CheapTrick(x, length, FS, times, refined, frames, option, spectrogram);
    SWIGTYPE_p_double y = World.new_double_array(length);
    World.Synthesis(refined, frames, spectrogram, d4c(refined, fftSize), fftSize, framePeriod, FS, length, y);
    // 1600 samples are trimmed at each end, so crossings are counted over the middle 12800.
    int steady = length / 10, crossings = 0;
    double in = 0, out = 0;
    for (int n = 0; n < length; n++) {
      double sample = World.double_array_getitem(y, n);
      boolean inside = n > steady && n < length - steady;
      // Since n > steady here, n - 1 is always a valid index.
      if (inside && (sample < 0) != (World.double_array_getitem(y, n - 1) < 0)) crossings++;
      in += Math.pow(World.double_array_getitem(x, n), 2);
      out += sample * sample;
    }
    // A sine crosses zero twice per period, so 2 * 12800 / crossings should be within 1% of 16000
    // / 210, about 76.19 samples.
    assertEquals(FS / TONE, 2.0 * (length - 2 * steady) / crossings, 0.01 * FS / TONE);
    double ratio = Math.sqrt(out / in);
    // The RMS ratio of output to input must lie within a factor of 1.5 either way.
    assertTrue(ratio > 1 / 1.5 && ratio < 1.5, "rms ratio " + ratio);
  }
}
