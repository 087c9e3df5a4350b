/*
 * Serializable transfer form of an ortholog pair. It carries the two ortholog ids as Integers
 * instead of Ortholog objects, plus the score.
 */
package domain.ortholog;

import java.io.Serializable;

public class OrthologPairTO implements Serializable {
    private Integer ortholog1Id;
    private Integer ortholog2Id;
    private Float score;

    public Integer getOrtholog1Id() {
        return ortholog1Id;
    }

    public void setOrtholog1Id(Integer ortholog1Id) {
        this.ortholog1Id = ortholog1Id;
    }

    public Integer getOrtholog2Id() {
        return ortholog2Id;
    }

    public void setOrtholog2Id(Integer ortholog2Id) {
        this.ortholog2Id = ortholog2Id;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public OrthologPairTO() {
    }

    /**
     * The two ids come first and the score last, the reverse of OrthologPair's constructor, which
     * takes the score first.
     */
    public OrthologPairTO(Integer ortholog1Id, Integer ortholog2Id, Float score) {
        this.ortholog1Id = ortholog1Id;
        this.ortholog2Id = ortholog2Id;
        this.score = score;
    }
}
