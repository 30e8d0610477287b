/*
 * Trains 256 neurons, one per palette slot, on a sample of the pixels and then answers
 * nearest-colour queries against them. quantize runs the required order of steps. learn moves
 * neurons towards sampled colours on a scale of 16 per colour step, and unbiasNeurons returns them
 * to 0–255 and records each slot number. buildBoundaries sorts them by green and fills a lookup
 * table, and buildPalette emits the colours by slot. searchIndex only works after that sequence,
 * and since learning mutates every field, each instance serves one pixel set.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayHelper;

public class NeuQuantQuantizer<TPixels extends IGenericList<RgbColor>> {
    /**
     * Divisor for the learning rate's decay. learn sets it from the sampling factor, giving 33 for
     * the default factor of 10.
     */
    protected int radiusDecay;

    /**
     * Maps a green value 0–255 to the position in the green-sorted neuron array where searchIndex
     * starts looking.
     */
    protected int[] indexBoundary = new int[256];

    /**
     * Per-neuron counter updated on every findBestNeuron call. A plain winner loses 65536 here,
     * which raises its bias-adjusted distance on later calls.
     */
    protected int[] frequency = new int[256];

    protected int[] bias = new int[256];

    /**
     * Neighbour update strength indexed by distance from the winner and scaled by the learning
     * rate. The radius never exceeds 32, so indexes stay inside this table.
     */
    protected int[] radiusBias = new int[32];

    protected int sampleLength;

    protected int samplingFactor;

    protected final Neuron[] neurons;

    public NeuQuantQuantizer(int pixelCount) {
        this(pixelCount, 10);
    }

    public NeuQuantQuantizer(int pixelCount, int samplingFactor) {
        this.sampleLength = pixelCount * 3;
        this.samplingFactor = samplingFactor;
        this.neurons = (Neuron[]) ArrayHelper
                .toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(Neuron.class), 256));

        // Neurons start spread evenly along the grey diagonal.
        for (int i = 0; i < 256; ++i) {
            // The shift gives i*16, so neuron 255 starts at 4080, the same 16x scale that learn
            // applies to sample channels.
            int shifted = i << 12;
            this.neurons[i] = new Neuron();
            this.neurons[i].red = shifted / 256;
            this.neurons[i].green = shifted / 256;
            this.neurons[i].blue = shifted / 256;
            this.bias[i] = 256;
            this.frequency[i] = 0;
        }

    }

    /**
     * Moves the single neuron in target towards the colour by alpha/1024 of the gap. With alpha
     * 512, a red of 2000 moving towards 1000 becomes 1500. The one-element array lets the caller
     * read back the changed neuron.
     */
    protected static void alterNeuron(int alpha, int red, int green, int blue, Neuron[] target) {
        target[0].red -= (target[0].red - red) * alpha / 1024;
        target[0].green -= (target[0].green - green) * alpha / 1024;
        target[0].blue -= alpha * (target[0].blue - blue) / 1024;
    }

    /**
     * Scores every neuron by Manhattan distance and returns the one with the lowest distance minus
     * frequency>>12. The plain nearest neuron gets bias +64 and frequency -65536, which adds 16 to
     * its adjusted distance next time. On each call, every neuron's bias leaks 1/1024 of itself
     * into its frequency, which is nothing while the bias stays under 1024.
     */
    protected final int findBestNeuron(int red, int green, int blue) {
        int bestBiasDistance = 2147483647;
        int bestDistance = 2147483647;
        int bestIndex = -1;
        int bestBiasIndex = -1;

        for (int i = 0; i < 256; ++i) {
            Neuron neuron = this.neurons[i].copy();
            int redDiff = neuron.red - red;
            if (redDiff < 0) {
                redDiff = -redDiff;
            }

            int greenDiff = neuron.green - green;
            if (greenDiff < 0) {
                greenDiff = -greenDiff;
            }

            int distance = redDiff + greenDiff;
            int blueDiff = neuron.blue - blue;
            if (blueDiff < 0) {
                blueDiff = -blueDiff;
            }

            distance += blueDiff;
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = i;
            }

            int biasDistance = distance - (this.frequency[i] >> 12);
            if (biasDistance < bestBiasDistance) {
                bestBiasDistance = biasDistance;
                bestBiasIndex = i;
            }

            int decay = this.bias[i] >> 10;
            this.bias[i] -= decay;
            this.frequency[i] += decay << 10;
        }

        this.bias[bestIndex] += 64;
        this.frequency[bestIndex] -= 65536;
        return bestBiasIndex;
    }

    /**
     * Finds the slot of the nearest neuron by walking outwards in both directions from
     * indexBoundary of the colour's green value. A direction stops once the green gap alone
     * reaches the best total found, and the third channel is added only while the first two still
     * beat that total. The starting value of 1000 is above any sum of three 0–255 gaps (765). The
     * red field is compared with the colour's blue, matching the swapped storage.
     */
    public final int searchIndex(RgbColor color) {
        int bestDistance = 1000;
        int bestIndex = -1;
        int up = this.indexBoundary[color.green & 255];
        int down = up - 1;

        // Search outwards from the green index in both directions.
        while (true) {
            if (up >= 256 && down < 0) {
                break;
            }

            int distance;
            int diff;
            Neuron neuron;
            if (up < 256) {
                neuron = this.neurons[up].copy();
                distance = neuron.green - (color.green & 255);
                // Neurons further up have larger green, so none past this one can win. This neuron
                // is still scored, and then the upward walk ends.
                if (distance >= bestDistance) {
                    up = 256;
                }

                if (distance < 0) {
                    distance = -distance;
                }

                diff = neuron.red - (color.blue & 255);
                if (diff < 0) {
                    diff = -diff;
                }

                distance += diff;
                if (distance < bestDistance) {
                    diff = neuron.blue - (color.red & 255);
                    if (diff < 0) {
                        diff = -diff;
                    }

                    if ((distance += diff) < bestDistance) {
                        bestIndex = neuron.index;
                        bestDistance = distance;
                    }
                }

                ++up;
            }

            if (down < 0) {
                continue;
            }

            neuron = this.neurons[down].copy();
            distance = (color.green & 255) - neuron.green;
            if (distance >= bestDistance) {
                down = -1;
            }

            if (distance < 0) {
                distance = -distance;
            }

            diff = neuron.red - (color.blue & 255);
            if (diff < 0) {
                diff = -diff;
            }

            distance += diff;
            if (distance < bestDistance) {
                diff = neuron.blue - (color.red & 255);
                if (diff < 0) {
                    diff = -diff;
                }

                if ((distance += diff) < bestDistance) {
                    bestIndex = neuron.index;
                    bestDistance = distance;
                }
            }

            --down;
        }

        return bestIndex;
    }

    /**
     * Pulls the neurons within radius of center, excluding center itself, towards the colour by
     * radiusBias[k]/262144, where k is their distance from center. The bounds are clamped to -1
     * and 256, so only indexes 0–255 are touched. Early on, radiusBias[1] is 261120, which moves
     * the immediate neighbours about 99.6% of the way.
     */
    protected final void alterNeighbours(int radius, int center, int red, int green, int blue) {
        int low = center - radius;
        if (low < -1) {
            low = -1;
        }

        int high = center + radius;
        if (high > 256) {
            high = 256;
        }

        int up = center + 1;
        int down = center - 1;
        int step = 1;

        while (up < high || down > low) {
            int factor = this.radiusBias[step++];
            if (up < high) {
                Neuron neuron = this.neurons[up].copy();

                try {
                    neuron.red -= (neuron.red - red) * factor / 262144;
                    neuron.green -= (neuron.green - green) * factor / 262144;
                    neuron.blue -= (neuron.blue - blue) * factor / 262144;
                } catch (RuntimeException ignored) {
                }

                neuron.copyTo(this.neurons[up++]);
            }

            if (down > low) {
                Neuron neuron = this.neurons[down].copy();

                try {
                    neuron.red -= (neuron.red - red) * factor / 262144;
                    neuron.green -= (neuron.green - green) * factor / 262144;
                    neuron.blue -= factor * (neuron.blue - blue) / 262144;
                } catch (RuntimeException ignored) {
                }

                neuron.copyTo(this.neurons[down--]);
            }
        }

    }

    /**
     * Runs samplePixels training steps, one per sampled pixel, and shrinks the learning rate and
     * neighbourhood every delta steps. Fewer than 503 pixels forces every pixel to be used.
     * Example: 1000 pixels give sampleLength 3000, samplePixels 100 and delta 1, so decay follows
     * every step. The stride is 1497, since 3000 is not a multiple of 499.
     */
    public final void learn(TPixels pixels) {
        if (this.sampleLength < 1509) {
            this.samplingFactor = 1;
        }

        this.radiusDecay = 30 + (this.samplingFactor - 1) / 3;
        int length = this.sampleLength;
        int samplePixels = length / (3 * this.samplingFactor);
        int delta = samplePixels / 100;
        int alpha = 1024;
        int radius = 32;
        int scaledRadius = 2048;

        for (int i = 0; i < 32; ++i) {
            this.radiusBias[i] = 1024 * ((1024 - i * i) * 256 / 1024);
        }

        // Small inputs are visited pixel by pixel, larger ones with a wide stride.
        int step;
        // Each stride is three times a prime (499, 491, 487 or 503). The first one whose prime
        // does not divide sampleLength is chosen.
        if (this.sampleLength < 1509) {
            step = 3;
        } else if (this.sampleLength % 499 != 0) {
            step = 1497;
        } else if (this.sampleLength % 491 != 0) {
            step = 1473;
        } else if (this.sampleLength % 487 != 0) {
            step = 1461;
        } else {
            step = 1509;
        }

        int sampled = 0;
        int position = 0;

        while (sampled < samplePixels) {
            RgbColor pixel = pixels.get_Item(position / 3).copy();
            int blue = pixel.blue & 255;
            int green = pixel.green & 255;
            int red = pixel.red & 255;
            int scaledBlue = blue << 4;
            int scaledGreen = green << 4;
            int scaledRed = red << 4;
            // Blue is passed first and red last, so neurons hold blue in their red field.
            // toRgbColor and searchIndex undo the swap.
            int winner = this.findBestNeuron(scaledBlue, scaledGreen, scaledRed);
            Neuron[] winnerHolder = new Neuron[] {this.neurons[winner]};
            alterNeuron(alpha, scaledBlue, scaledGreen, scaledRed, winnerHolder);
            winnerHolder[0].copyTo(this.neurons[winner]);
            if (radius != 0) {
                this.alterNeighbours(radius, winner, scaledBlue, scaledGreen, scaledRed);
            }

            position += step;
            // Wraps the position back into the sample range so position/3 stays a valid pixel
            // index.
            if (position >= length) {
                position -= this.sampleLength;
            }

            ++sampled;
            if (delta == 0) {
                delta = 1;
            }

            if (sampled % delta == 0) {
                alpha -= alpha / this.radiusDecay;
                // On the first decay, 2048 becomes 1980 and the radius becomes 30. Once the radius
                // drops to 1 or less, neighbour updates stop.
                scaledRadius -= scaledRadius / 30;
                radius = scaledRadius >> 6;
                if (radius <= 1) {
                    radius = 0;
                }

                for (int i = 0; i < radius; ++i) {
                    this.radiusBias[i] = alpha
                            * ((radius * radius - i * i) * 256 / (radius * radius));
                }
            }
        }

    }

    /**
     * Places each neuron at the slot stored in its index by unbiasNeurons, undoing the green sort.
     * Palette position k therefore matches the value searchIndex returns for that neuron.
     */
    public final RgbColor[] buildPalette() {
        RgbColor[] palette = (RgbColor[]) ArrayHelper
                .toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(RgbColor.class), 256));
        int[] order = new int[256];

        int i;
        for (i = 0; i < 256; ++i) {
            order[this.neurons[i].index] = i;
        }

        for (i = 0; i < 256; ++i) {
            this.neurons[order[i]].toRgbColor().copyTo(palette[i]);
        }

        return palette;
    }

    /**
     * Must run before buildBoundaries, because the index stamped here follows each neuron through
     * the sort and becomes its palette slot.
     */
    public final void unbiasNeurons() {
        for (int i = 0; i < 256; ++i) {
            Neuron neuron = this.neurons[i].copy();
            neuron.red >>= 4;
            neuron.green >>= 4;
            neuron.blue >>= 4;
            neuron.index = i;
            neuron.copyTo(this.neurons[i]);
        }

    }

    // Sorts the neurons by green and fills the lookup table used by searchIndex.
    public final void buildBoundaries() {
        int previousGreen = 0;
        int startPosition = 0;

        for (int i = 0; i < 256; ++i) {
            Neuron current = this.neurons[i].copy();
            int smallest = current.green;
            int smallestPosition = i;

            for (int j = i + 1; j < 256; ++j) {
                Neuron candidate = this.neurons[j].copy();
                if (candidate.green < smallest) {
                    smallest = candidate.green;
                    smallestPosition = j;
                }
            }

            Neuron smallestNeuron = this.neurons[smallestPosition].copy();
            if (i != smallestPosition) {
                int swapRed = smallestNeuron.red;
                int swapGreen = smallestNeuron.green;
                int swapBlue = smallestNeuron.blue;
                int swapIndex = smallestNeuron.index;
                smallestNeuron.red = current.red;
                smallestNeuron.green = current.green;
                smallestNeuron.blue = current.blue;
                smallestNeuron.index = current.index;
                current.red = swapRed;
                current.green = swapGreen;
                current.blue = swapBlue;
                current.index = swapIndex;
            }

            current.copyTo(this.neurons[i]);
            smallestNeuron.copyTo(this.neurons[smallestPosition]);
            if (smallest != previousGreen) {
                // Closes the run of the previous green value at the midpoint of its positions
                // ((start + i) >> 1, since + binds tighter) and points any skipped green values at
                // i. Sorted greens 0, 0, 3 give boundary 1 for green 0 and boundary 2 for greens 1
                // and 2.
                this.indexBoundary[previousGreen] = startPosition + i >> 1;

                for (previousGreen = previousGreen + 1; previousGreen < smallest; ++previousGreen) {
                    this.indexBoundary[previousGreen] = i;
                }

                startPosition = i;
                previousGreen = smallest;
            }
        }

        // The last run closes at its midpoint with 255, and every green value above it starts at
        // the top neuron.
        this.indexBoundary[previousGreen] = startPosition + 255 >> 1;

        for (previousGreen = previousGreen + 1; previousGreen < 256; ++previousGreen) {
            this.indexBoundary[previousGreen] = 255;
        }

    }

    public final RgbColor[] quantize(TPixels pixels) {
        this.learn(pixels);
        this.unbiasNeurons();
        this.buildBoundaries();
        return this.buildPalette();
    }

}
