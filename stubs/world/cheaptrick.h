/* Stand-in for the WORLD library's cheaptrick.h: only what fenretro calls. */
#ifndef WORLD_CHEAPTRICK_H_
#define WORLD_CHEAPTRICK_H_

typedef struct {
  double q1;
  double f0_floor;
  int fft_size;
} CheapTrickOption;

void CheapTrick(const double *x, int x_length, int fs, const double *temporal_positions, const double *f0, int f0_length, const CheapTrickOption *option, double **spectrogram);
void InitializeCheapTrickOption(int fs, CheapTrickOption *option);
int GetFFTSizeForCheapTrick(int fs, const CheapTrickOption *option);

#endif
