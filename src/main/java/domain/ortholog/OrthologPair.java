/*
 * Serializable holder of two Ortholog objects and a Float score. Its fields are set through
 * setters or the full constructor without any checks, so any of them may be null.
 */
package domain.ortholog;

import java.io.Serializable;

public class OrthologPair implements Serializable {
    private Float score;
    private Ortholog ortholog1;
    private Ortholog ortholog2;

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Ortholog getOrtholog1() {
        return ortholog1;
    }

    public void setOrtholog1(Ortholog ortholog1) {
        this.ortholog1 = ortholog1;
    }

    public Ortholog getOrtholog2() {
        return ortholog2;
    }

    public void setOrtholog2(Ortholog ortholog2) {
        this.ortholog2 = ortholog2;
    }

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public OrthologPair() {
    }

    /**
     * The score comes first here, before the two orthologs.
     */
    public OrthologPair(Float score, Ortholog ortholog1, Ortholog ortholog2) {
        this.score = score;
        this.ortholog1 = ortholog1;
        this.ortholog2 = ortholog2;
    }
}
