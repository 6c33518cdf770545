/* Stand-in for the WORLD library's synthesis.h: only what fenretro calls. */
#ifndef WORLD_SYNTHESIS_H_
#define WORLD_SYNTHESIS_H_

void Synthesis(const double *f0, int f0_length, double **spectrogram, double **aperiodicity, int fft_size, double frame_period, int fs, int y_length, double *y);

#endif
