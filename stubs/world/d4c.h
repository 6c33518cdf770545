/* Stand-in for the WORLD library's d4c.h: only what fenretro calls. */
#ifndef WORLD_D4C_H_
#define WORLD_D4C_H_

typedef struct {
  double threshold;
} D4COption;

void D4C(const double *x, int x_length, int fs, const double *temporal_positions, const double *f0, int f0_length, int fft_size, const D4COption *option, double **aperiodicity);
void InitializeD4COption(D4COption *option);

#endif
