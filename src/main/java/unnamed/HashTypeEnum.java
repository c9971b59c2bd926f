/*
 * Names the SHA hash functions from SHA1 to SHA512 that a choice can refer to.
 */
package unnamed;

public enum HashTypeEnum {
    SHA1, SHA224, SHA256, SHA384, SHA512
}
