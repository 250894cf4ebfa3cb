package com.sinfic.ipdms.domain.entity;

/**
 * Who may start a process.
 */
public enum PermissaoEnum {
    /**
     * Processo stores these by name, so renaming a constant breaks stored rows; reordering does
     * not.
     */
    PUBLICO, INTERNO, PRIVADO
}
