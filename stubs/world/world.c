/* Stand-in for the WORLD library, which no reachable registry serves: plain C versions of
 * the calls that fenretro wraps, each computing its result from its input. */
#include <math.h>
#include <stdlib.h>

#include "world/d4c.h"
#include "world/dio.h"
#include "world/stonemask.h"
#include "world/cheaptrick.h"
#include "world/synthesis.h"

#define PI 3.14159265358979323846
#define VOICED_CORRELATION 0.5   /* Dio: a frame whose best correlation is lower is unvoiced */
#define NEAR_BEST 0.95           /* Dio: a shorter period this close to the best one wins */
#define SPECTRUM_FLOOR 1e-12     /* CheapTrick: keeps every power above 0 */
#define APERIODICITY_FLOOR 0.001
#define UNVOICED 0.999999

/* x[i], or 0 outside the signal. */
static double sample(const double *x, int x_length, int i) {
  return i >= 0 && i < x_length ? x[i] : 0;
}

/* Normalised correlation of n samples of x around centre with the n samples lag later. */
static double correlation(const double *x, int x_length, int centre, int lag, int n) {
  double xy = 0, xx = 0, yy = 0;
  for (int i = centre - (n + lag) / 2, end = i + n; i < end; i++) {
    double a = sample(x, x_length, i), b = sample(x, x_length, i + lag);
    xy += a * b;
    xx += a * a;
    yy += b * b;
  }
  return xx > 0 && yy > 0 ? xy / sqrt(xx * yy) : 0;
}

static int centre_of(double seconds, int fs) {
  return (int)lround(seconds * fs);
}

void InitializeDioOption(DioOption *option) {
  option->f0_floor = 71;
  option->f0_ceil = 800;
  option->channels_in_octave = 2;
  option->frame_period = 5;
  option->speed = 1;
  option->allowed_range = 0.1;
}

int GetSamplesForDIO(int fs, int x_length, double frame_period) {
  return (int)(1000.0 * x_length / fs / frame_period) + 1;
}

/* Each frame's F0 is fs over the shortest lag, from fs / f0_ceil to fs / f0_floor, whose
 * correlation peaks near the best one; 0 where even the best is weak. */
void Dio(const double *x, int x_length, int fs, const DioOption *option, double *temporal_positions, double *f0) {
  int frames = GetSamplesForDIO(fs, x_length, option->frame_period);
  int shortest = (int)ceil(fs / option->f0_ceil), longest = (int)(fs / option->f0_floor);
  double *r = malloc((longest + 2) * sizeof *r);
  for (int i = 0; i < frames; i++) {
    temporal_positions[i] = i * option->frame_period / 1000;
    int centre = centre_of(temporal_positions[i], fs);
    double best = 0;
    for (int lag = shortest - 1; lag <= longest + 1; lag++) {
      r[lag] = correlation(x, x_length, centre, lag, longest);
      if (lag >= shortest && lag <= longest && r[lag] > best) best = r[lag];
    }
    f0[i] = 0;
    for (int lag = shortest; best >= VOICED_CORRELATION && lag <= longest; lag++) {
      if (r[lag] >= NEAR_BEST * best && r[lag] >= r[lag - 1] && r[lag] >= r[lag + 1]) {
        f0[i] = (double)fs / lag;
        break;
      }
    }
  }
  free(r);
}

/* Moves each F0 to the sub-sample peak of a parabola through the correlations at its
 * period, rounded, and one sample either side. */
void StoneMask(const double *x, int x_length, int fs, const double *temporal_positions, const double *f0, int f0_length, double *refined_f0) {
  for (int i = 0; i < f0_length; i++) {
    refined_f0[i] = f0[i];
    if (f0[i] <= 0) continue;
    int centre = centre_of(temporal_positions[i], fs), lag = (int)lround(fs / f0[i]);
    double before = correlation(x, x_length, centre, lag - 1, 4 * lag);
    double at = correlation(x, x_length, centre, lag, 4 * lag);
    double after = correlation(x, x_length, centre, lag + 1, 4 * lag);
    double curvature = before - 2 * at + after;
    if (curvature < 0) refined_f0[i] = fs / (lag + 0.5 * (before - after) / curvature);
  }
}

int GetFFTSizeForCheapTrick(int fs, const CheapTrickOption *option) {
  int fft_size = 1;
  while (fft_size <= 3.0 * fs / option->f0_floor + 1) fft_size *= 2;
  return fft_size;
}

void InitializeCheapTrickOption(int fs, CheapTrickOption *option) {
  option->q1 = -0.15;
  option->f0_floor = 71;
  option->fft_size = GetFFTSizeForCheapTrick(fs, option);
}

/* Power spectrum of the fft_size samples around each frame under a Hann window, by a DFT. */
void CheapTrick(const double *x, int x_length, int fs, const double *temporal_positions, const double *f0, int f0_length, const CheapTrickOption *option, double **spectrogram) {
  int n = option->fft_size;
  double *frame = malloc(3 * n * sizeof *frame), *cosine = frame + n, *sine = cosine + n;
  for (int k = 0; k < n; k++) {
    cosine[k] = cos(2 * PI * k / n);
    sine[k] = sin(2 * PI * k / n);
  }
  for (int i = 0; i < f0_length; i++) {
    int start = centre_of(temporal_positions[i], fs) - n / 2;
    for (int k = 0; k < n; k++) frame[k] = sample(x, x_length, start + k) * (0.5 - 0.5 * cosine[k]);
    for (int bin = 0; bin <= n / 2; bin++) {
      double re = 0, im = 0;
      for (int k = 0, phase = 0; k < n; k++) {
        re += frame[k] * cosine[phase];
        im -= frame[k] * sine[phase];
        if ((phase += bin) >= n) phase -= n;
      }
      spectrogram[i][bin] = re * re + im * im + SPECTRUM_FLOOR;
    }
  }
  free(frame);
}

void InitializeD4COption(D4COption *option) {
  option->threshold = 0.85;
}

/* One value per frame across all bins: 1 minus the correlation of the frame with itself
 * one period later, or UNVOICED where the frame is unvoiced or no more periodic than the
 * threshold. */
void D4C(const double *x, int x_length, int fs, const double *temporal_positions, const double *f0, int f0_length, int fft_size, const D4COption *option, double **aperiodicity) {
  for (int i = 0; i < f0_length; i++) {
    double value = UNVOICED;
    if (f0[i] > 0) {
      int lag = (int)lround(fs / f0[i]);
      double periodicity = correlation(x, x_length, centre_of(temporal_positions[i], fs), lag, 3 * lag);
      if (periodicity > option->threshold) value = fmax(1 - periodicity, APERIODICITY_FLOOR);
    }
    for (int bin = 0; bin <= fft_size / 2; bin++) aperiodicity[i][bin] = value;
  }
}

/* A Hann-windowed tone of amplitude A gives a DFT peak of A * fft_size / 4, and white noise
 * of variance s^2 a power of 3 * fft_size^2 * s^2 / 16 over the bins: both come back here. */
void Synthesis(const double *f0, int f0_length, double **spectrogram, double **aperiodicity, int fft_size, double frame_period, int fs, int y_length, double *y) {
  double phase = 0, noise = 0;
  unsigned seed = 1;
  for (int n = 0, frame = -1; n < y_length; n++) {
    int i = (int)lround(n * 1000.0 / (fs * frame_period));
    if (i >= f0_length) i = f0_length - 1;
    const double *power = spectrogram[i], *ap = aperiodicity[i];
    if (i != frame) {
      frame = i;
      noise = 0;
      for (int bin = 0; bin <= fft_size / 2; bin++) noise += power[bin] * ap[bin];
    }
    seed = seed * 1664525u + 1013904223u;
    y[n] = 4 * sqrt(noise) / fft_size * (seed / 2147483648.0 - 1);
    if (f0[i] <= 0) continue;
    phase = fmod(phase + 2 * PI * f0[i] / fs, 2 * PI);
    for (int h = 1; h * f0[i] < fs / 2.0; h++) {
      int bin = (int)lround(h * f0[i] * fft_size / fs);
      y[n] += 4 * sqrt(power[bin]) / fft_size * (1 - ap[bin]) * cos(h * phase);
    }
  }
}
