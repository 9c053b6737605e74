/*
 * Contact job title, company and department; Lombok's all-args constructor takes three Strings in
 * this order, so reordering fields shifts arguments.
 */
package com.samsung.bixby.epdss.search.model.contact;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WorkInfo {
    private String title;
    private String company;
    private String department;
}
