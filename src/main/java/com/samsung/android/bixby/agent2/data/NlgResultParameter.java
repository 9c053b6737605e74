/*
 * Lombok data pair of a result parameter name and its value, both strings.
 */
package com.samsung.android.bixby.agent2.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@NoArgsConstructor
public class NlgResultParameter {
    private String name;
    private String value;
}
