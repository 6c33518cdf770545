/*
 * Reads the mono 16-bit WAV named by the first argument, runs the WORLD analysis chain on it,
 * synthesises a new signal and writes it as a little-endian 16-bit WAV to the second argument. The
 * samples become a double array in [-1, 1). Dio and StoneMask then produce a refined F0 track on a
 * frame grid. CheapTrick and D4C fill per-frame spectrogram and aperiodicity rows from that track,
 * and Synthesis turns all three back into samples. Every array and option object comes from World
 * and is freed explicitly at the end.
 */
import fenretro.*;
import java.io.ByteArrayInputStream;
import java.io.File;
import javax.sound.sampled.*;

/** Analyses a mono 16-bit WAV with WORLD and synthesises it again: Resynthesis in.wav out.wav */
public class Resynthesis {
  public static void main(String[] args) throws Exception {
    AudioInputStream in = AudioSystem.getAudioInputStream(new File(args[0]));
    AudioFormat format = in.getFormat();
    if (format.getChannels() != 1 || format.getSampleSizeInBits() != 16) {
      throw new IllegalArgumentException("not a mono 16-bit WAV: " + format);
    }
    byte[] bytes = in.readAllBytes();
    // Each sample takes two bytes, so length counts samples; the sample rate is truncated to an
    // int.
    int fs = (int) format.getSampleRate(), length = bytes.length / 2;
    boolean bigEndian = format.isBigEndian();
    SWIGTYPE_p_double x = World.new_double_array(length);
    for (int n = 0; n < length; n++) {
      // The high byte keeps its sign while the low byte is masked to unsigned, so the bytes 0x80
      // (high) and 0x00 (low) give -32768, which maps to -1.0.
      int high = bytes[2 * n + (bigEndian ? 0 : 1)], low = bytes[2 * n + (bigEndian ? 1 : 0)] & 0xff;
      World.double_array_setitem(x, n, (high << 8 | low) / 32768.0);
    }

    DioOption dioOption = new DioOption();
    World.InitializeDioOption(dioOption);
    double framePeriod = dioOption.getFrame_period();
    int frames = World.GetSamplesForDIO(fs, length, framePeriod);
    SWIGTYPE_p_double times = World.new_double_array(frames), f0 = World.new_double_array(frames);
    SWIGTYPE_p_double refined = World.new_double_array(frames);
    World.Dio(x, length, fs, dioOption, times, f0);
    // StoneMask writes an improved F0 per frame into refined, and every later stage uses refined
    // rather than the raw Dio estimate.
    World.StoneMask(x, length, fs, times, f0, frames, refined);

    CheapTrickOption cheapTrickOption = new CheapTrickOption();
    World.InitializeCheapTrickOption(fs, cheapTrickOption);
    int fftSize = cheapTrickOption.getFft_size();
    SWIGTYPE_p_p_double spectrogram = World.new_double_p_array(frames);
    SWIGTYPE_p_p_double aperiodicity = World.new_double_p_array(frames);
    for (int i = 0; i < frames; i++) {
      // Each frame needs fftSize / 2 + 1 bins, the width CheapTrick and D4C write into.
      World.double_p_array_setitem(spectrogram, i, World.new_double_array(fftSize / 2 + 1));
      World.double_p_array_setitem(aperiodicity, i, World.new_double_array(fftSize / 2 + 1));
    }
    World.CheapTrick(x, length, fs, times, refined, frames, cheapTrickOption, spectrogram);
    D4COption d4cOption = new D4COption();
    World.InitializeD4COption(d4cOption);
    World.D4C(x, length, fs, times, refined, frames, fftSize, d4cOption, aperiodicity);

    SWIGTYPE_p_double y = World.new_double_array(length);
    World.Synthesis(refined, frames, spectrogram, aperiodicity, fftSize, framePeriod, fs, length, y);
    byte[] out = new byte[2 * length];
    for (int n = 0; n < length; n++) {
      // Scales back to 16-bit range and clamps, so 1.0 gives 32768 and is clamped to 32767.
      int value = (int) Math.max(-32768, Math.min(32767, Math.round(World.double_array_getitem(y, n) * 32768)));
      // Low byte first, matching the little-endian, signed format built below.
      out[2 * n] = (byte) value;
      out[2 * n + 1] = (byte) (value >> 8);
    }
    AudioFormat outFormat = new AudioFormat(fs, 16, 1, true, false);
    // The stream length is in frames, and one mono 16-bit frame is one sample.
    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(out), outFormat, length), AudioFileFormat.Type.WAVE, new File(args[1]));

    double voicedSum = 0;
    int voiced = 0;
    for (int i = 0; i < frames; i++) {
      double value = World.double_array_getitem(refined, i);
      // Only frames with a positive F0 count as voiced; if there are none, the mean prints as 0
      // instead of dividing by zero.
      if (value > 0) {
        voicedSum += value;
        voiced++;
      }
    }
    System.out.printf("frames %d, fft size %d, mean F0 %.1f Hz%n", frames, fftSize, voiced == 0 ? 0 : voicedSum / voiced);

    for (int i = 0; i < frames; i++) {
      // Rows are reached through the outer arrays, so they are freed before those arrays are.
      World.delete_double_array(World.double_p_array_getitem(spectrogram, i));
      World.delete_double_array(World.double_p_array_getitem(aperiodicity, i));
    }
    World.delete_double_p_array(spectrogram);
    World.delete_double_p_array(aperiodicity);
    for (SWIGTYPE_p_double array : new SWIGTYPE_p_double[] {x, times, f0, refined, y}) {
      World.delete_double_array(array);
    }
    dioOption.delete();
    cheapTrickOption.delete();
    d4cOption.delete();
  }
}
