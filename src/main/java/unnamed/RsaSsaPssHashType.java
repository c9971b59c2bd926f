/*
 * The three hash functions the PSS parameters accept, both for signing and for MGF1.
 */
package unnamed;

public enum RsaSsaPssHashType {
    SHA256, SHA384, SHA512
}
