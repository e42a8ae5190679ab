#version 150

uniform sampler2D DiffuseSampler;

uniform float Severity;
uniform float Adrenaline;
uniform float TunnelRadiusBonus;
uniform float TunnelBlurRadius;

in vec2 texCoord;
in vec2 oneTexel;

out vec4 fragColor;

void main() {
    vec4 color = texture(DiffuseSampler, texCoord);

    // Tunnel vision: past a sharp centre, which shrinks by TunnelRadiusBonus, the picture is the
    // average of a ring TunnelBlurRadius pixels out, more so toward the edge and with Adrenaline.
    float sharpRadius = 0.35 * (1.0 - TunnelRadiusBonus);
    float edge = smoothstep(sharpRadius, sharpRadius + 0.35, distance(texCoord, vec2(0.5)));
    vec4 ring = vec4(0.0);
    for (int i = 0; i < 8; i++) {
        float angle = float(i) * 0.785398;
        ring += texture(DiffuseSampler, texCoord + vec2(cos(angle), sin(angle)) * oneTexel * TunnelBlurRadius);
    }
    color = mix(color, ring / 8.0, edge * clamp(Adrenaline, 0.0, 1.0));

    float gray = dot(color.rgb, vec3(0.299, 0.587, 0.114));
    fragColor = vec4(mix(color.rgb, vec3(gray), clamp(Severity, 0.0, 1.0)), 1.0);
}
